package com.cynetro.adventuretime;

import android.app.Application;

import androidx.room.Room;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Application subclass whose onCreate runs before any activity or fragment, so the static fields
 * below are set before screens read them.
 */
public class App extends Application {
    public static App instance;// Инстанс приложения

    public static JSONArray json_arr;//массив что загрузили из assets. Обьявлен здесь

    public static String currentLocale;//текущая локаль

    private AppDatabase database;//экземпляр класс database

    /**
     * Screen code: 1 favorites, 2 guide, 3 mod page opened from favorites, 4 mod page opened from
     * elsewhere.
     */
    public int currentState = 0;




    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;//сохранение инстанса приложения
        try {
            // On a parse error json_arr stays null and getJson_arr returns null.
            json_arr = new JSONArray(loadJSONFromAsset());//парсинг JSON
        } catch (JSONException e) {
            e.printStackTrace();
        }
        currentLocale = Locale.getDefault().getLanguage();//получение текущей локали

        // allowMainThreadQueries lets fragments call the DAO directly on the UI thread, as
        // FavoriteFragment does.
        database = Room.databaseBuilder(this,
                AppDatabase.class, "database")
                .allowMainThreadQueries()
                .build();//инициализация базы данных
    }



    /**
     * Returns null when the asset cannot be opened or read.
     */
    public String loadJSONFromAsset() {// чтение файла с данными из assets
        String json = null;
        try {
            InputStream is = getAssets().open("data.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    public static App getInstance() {//Возвращение Инстанса приложения
        return instance;
    }


    public JSONArray getJson_arr() {//Получение массива json
        return json_arr;
    }


    public static String getCurrentLocale() {//получение текущей локали
        return currentLocale;
    }

    public int getCurrentState() {//получение текущей страницы
        return currentState;
    }

    public void setCurrentState(int state) {//запись текущей страницы
        this.currentState = state;
    }

    public AppDatabase getDatabase() {//получение экземпляра class Database
        return database;
    }

}
