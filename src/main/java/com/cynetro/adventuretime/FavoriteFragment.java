/*
 * Shows the favorites list. On view creation it reads the mod JSON array from App and every stored
 * FavoriteMod row, then hands both, with the fragment manager, to an adapter on a vertical
 * RecyclerView. It also sets App's page state to 1, which FullModsFragment checks to tell that it
 * was opened from favorites.
 */
package com.cynetro.adventuretime;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.json.JSONArray;

public class FavoriteFragment extends Fragment {
    RecyclerView recyclerView_mods;//обьявление RecyclerView
    JSONArray json_arr = null;//json массив
    FragmentManager fragmentManager;

    public static FavoriteFragment newInstance() {
        return new FavoriteFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // State 1 must be set before a detail page opens from here, since FullModsFragment turns 1
        // into 3 and any other state into 4.
        App.getInstance().setCurrentState(1);
        return inflater.inflate(R.layout.fragment_favorite, container, false);//возвращение xml кода
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentManager = getFragmentManager();//инициализация FragmentManager для переключения фрагментов
        json_arr = App.getInstance().getJson_arr();//получение массива из класса App
        // A synchronous query on the main thread, which App's allowMainThreadQueries permits; the
        // list is read once, so changes show only when the view is created again.
        List<FavoriteMod> arrayList = App.getInstance().getDatabase().FavoriteModDao().getAll();//получиние массива избранных модов
        recyclerView_mods = view.findViewById(R.id.recyclerView_favorites);//инициализация recyclerView
        recyclerView_mods.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));//установка менеджера отображения RecyclerView
        RecyclerViewFavoritesAdapter adapterMods = new RecyclerViewFavoritesAdapter(getContext(), json_arr, fragmentManager, arrayList);
        recyclerView_mods.setAdapter(adapterMods);//установка адаптера
    }

}
