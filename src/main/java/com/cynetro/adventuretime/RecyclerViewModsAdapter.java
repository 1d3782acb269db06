package com.cynetro.adventuretime;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Данный класс является адаптером для RecyclerView, данный адаптер создан для отображения всех модов
public class RecyclerViewModsAdapter extends RecyclerView.Adapter<RecyclerViewModsAdapter.MyHolder>{
    Context context;     // Создаём переменную для контекста
    JSONArray jsonArray = null;        // Создаём массив для хранения всех наших данных
    JSONObject jo_inside;     // Создали json объект
    FragmentManager fragmentManager;    // Переменная для работы с фрагментами
    Typeface font_textView_head;    // Переменная для хранения шрифта
    Typeface font_textView_light;   // Переменная для хранения шрифта
    public String language;  // переменная для языка программы
    FavoriteMod favoriteMod;
    List<FavoriteMod> mods;
    // Конструктор, создающий все нужные данные для работы адаптера
    public RecyclerViewModsAdapter(Context context, JSONArray arr, FragmentManager fragmentManager, List<FavoriteMod> mods) {
        this.context = context;
        this.jsonArray = arr;
        this.fragmentManager = fragmentManager;
        this.mods = mods;
    }

    // Данный метод создаёт наш список с разметкой в качестве item_mod_show
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mod_show, parent, false);
        language = App.getInstance().getCurrentLocale();
        return new MyHolder(view);
    }

    // Метод вызывается при указки на элементы, он нужен, чтоб заполнить все нужные данные на экран
    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Подгружаем шрифты
        font_textView_head = TypeFaces.get(context, "Roboto-Medium.ttf");
        font_textView_light = TypeFaces.get(context, "Roboto-Light.ttf");
        holder.title_of_mod.setTypeface(font_textView_light);
        holder.name_of_mod.setTypeface(font_textView_head);


            favoriteMod = holder.favoriteModDao.getFromID(position);

            if(favoriteMod == null) {
                holder.isFavorite_btn.setBackgroundResource(R.drawable.ic_button_favorite_unactive);
            } else{
                holder.isFavorite_btn.setBackgroundResource(R.drawable.ic_button_favorite);
            }

            // устанавливаем обработчик нажатий на кнопку
            holder.isFavorite_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    favoriteMod = holder.favoriteModDao.getFromID(position);
                    if(favoriteMod == null) {
                        holder.favoriteModDao.insert(new FavoriteMod(position));
                        holder.isFavorite_btn.setBackgroundResource(R.drawable.ic_button_favorite);
                    } else {
                        holder.favoriteModDao.deleteFromID(position);
                        holder.isFavorite_btn.setBackgroundResource(R.drawable.ic_button_favorite_unactive);
                    }
                }
            });

        try {
            jo_inside = jsonArray.getJSONObject(position);
            holder.send_to_full_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FullModsFragment fullMods = null;
                    try {
                        fullMods = new FullModsFragment(jsonArray.getJSONObject(position));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.replace(R.id.fl_content, fullMods);
                    ft.commit();
                }
            });

            if(language.contentEquals("ru")) {
                // Заносим в наш TextView описание мода
                holder.title_of_mod.setText(jo_inside.getString("desc_ru"));
                // Заносим в наш TextView название мода
                holder.name_of_mod.setText(jo_inside.getString("title_ru"));
            } else {
                // Заносим в наш TextView описание мода
                holder.title_of_mod.setText(jo_inside.getString("desc_def"));
                // Заносим в наш TextView название мода
                holder.name_of_mod.setText(jo_inside.getString("title_def"));
            }


                holder.image_mod.setImageDrawable(Images.get(context, position));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Метод указывает количество объектов в списке
    @Override
    public int getItemCount() {
        if(jsonArray == null){
            return 0;
        }else{
            return jsonArray.length();
        }
    }

    // В этом классе мы будем хранить элементы нашего списка
    class MyHolder extends RecyclerView.ViewHolder{
        TextView name_of_mod;
        TextView title_of_mod;
        ImageView image_mod;
        ImageButton isFavorite_btn;
        FavoriteModDao favoriteModDao;
        ImageButton send_to_full_btn;
        public MyHolder(View itemView) {
            super(itemView);
            name_of_mod = itemView.findViewById(R.id.textView_name_of_mod);
            title_of_mod = itemView.findViewById(R.id.textView_title_of_mod);
            image_mod = itemView.findViewById(R.id.imageView_main_screen_mods_screen);
            isFavorite_btn = itemView.findViewById(R.id.imageButton_isFavorite_mods_screen);
            send_to_full_btn = itemView.findViewById(R.id.imageButton_actate_screen_full_mod);
            favoriteModDao = App.getInstance().getDatabase().FavoriteModDao();
        }
    }


}
