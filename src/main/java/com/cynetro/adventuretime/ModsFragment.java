package com.cynetro.adventuretime;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.json.JSONArray;

// Фрагмент используется для отображения списка всех модов
public class ModsFragment extends Fragment {
    JSONArray json_arr = null;  // Массив который хранит прочитанные данные с json файла
    RecyclerView recyclerView_mods; // Создаём RecyclerView для отображения списка
    FragmentManager fragmentManager; // Создаём объект FragmentManager для работы с фрагментами
    Button btn;

    public static ModsFragment newInstance() {
        return new ModsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        App.getInstance().setCurrentState(0);
        return inflater.inflate(R.layout.fragment_mods, container, false);
    }

    // этот метод запускается после создания представления фрагмента
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentManager = getFragmentManager(); // Создаём объект FragmentManager для работы с фрагментами
        json_arr = App.getInstance().getJson_arr();
        List<FavoriteMod> mods = App.getInstance().getDatabase().FavoriteModDao().getAll();

        recyclerView_mods = view.findViewById(R.id.recyclerView_mods); // Поиск RecyclerView по ID
        recyclerView_mods.setLayoutManager(new LinearLayoutManager(getContext())); // Задаём код порядка расположения всех объектов списка
        recyclerView_mods.setAdapter(new RecyclerViewModsAdapter(getContext(), json_arr, fragmentManager, mods)); // Соединяем наш список с другими кодом который мы указали
    }
}
