package com.cynetro.adventuretime;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail page for one mod. The one-argument constructor also keeps obj in the arguments, so
 * onViewCreated reads it back after the fragment is recreated through the no-arg constructor.
 */
public class FullModsFragment extends Fragment {
    ViewPagerAdapter adapter;//обьявление адаптера ViewPager
    JSONObject obj;//json обьект мода
    MyTask_Downloading mt;//класс со обновлением кнопки
    Button download_btn;//кнопка скачать
    public String language;//текущая локаль
    JSONArray arr;//массив с путями до картинок
    String filename;
    boolean isCopied = false;
    String[] name_image_array;


    public FullModsFragment() {}


    public FullModsFragment(JSONObject obj) {
        this.obj = obj;
        Bundle args = new Bundle();
        args.putString("obj", obj.toString());
        setArguments(args);
    }

    public static ModsFragment newInstance() {
        return new ModsFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // State 1 means the previous screen was favorites; this page then records 3, otherwise 4.
        if (App.getInstance().getCurrentState() == 1) {
            App.getInstance().setCurrentState(3);
            //если пришли из избранного
        } else {
            App.getInstance().setCurrentState(4);
            //если пришли из полного списка
        }


        return inflater.inflate(R.layout.fragment_full_mods, container, false);//преобразование xml файла
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {//инициализация всего
        super.onViewCreated(view, savedInstanceState);
        download_btn = view.findViewById(R.id.button_download);
        TextView textView_title = view.findViewById(R.id.textView_full_name_mode);
        TextView textView_desc = view.findViewById(R.id.textView_title_full_mod);
        language = App.getCurrentLocale();//получение текущей локали телефона
        try {
            obj = new JSONObject(requireArguments().getString("obj"));
            // Each entry of "images" is an object with an "image" string; the names stay in order
            // for the pager.
            arr = obj.getJSONArray("images");// получение массива путей с картинками
            name_image_array = new String[arr.length()];
            for (int i = 0; i < arr.length(); i++) {
                name_image_array[i] = arr.getJSONObject(i).getString("image");
                    //получение списка картинок
            }

            // Only "ru" gets the _ru fields; every other language uses the _def fields.
            if (language.contentEquals("ru")) {//проверка на язык пользователя для отображение под него
                textView_desc.setText(obj.getString("desc_ru"));
                textView_title.setText(obj.getString("title_ru"));
            } else {
                textView_desc.setText(obj.getString("desc_def"));
                textView_title.setText(obj.getString("title_def"));
            }

        File file;
        // The file check and the click handlers are set only when write permission is already
        // granted. Otherwise permission is requested and the button gets no listener on this pass.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            try {
            filename = obj.getString("file");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/MinecraftMods/" + filename);



            // A copy already in /MinecraftMods switches the button straight to install.
            if (file.exists()){
                download_btn.setText(R.string.install);
            }

            // The listener is chosen by matching the shown text against the English and Russian
            // install labels.
            if (download_btn.getText().equals("Install") || download_btn.getText().equals("Установка")){
                download_btn.setOnClickListener(view1 ->
                        runMinecraftForAdd(filename));
            }else{

            download_btn.setOnClickListener(view1 -> {//чтоб не нагружать onViewCreated сделал callback обьекта
                // The first click copies the file and sets isCopied; later clicks start the import
                // instead.
                if (!isCopied) {

                    // The task only changes the label. The copy below runs on the UI thread, not
                    // inside the task.
                    mt = new MyTask_Downloading();// создание задачи для обновление текста на кнопке (меняется через 2 сек)
                    mt.execute();//запуск задачи

                    // Find the MinecraftMods folder on the external storage.
                    File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "MinecraftMods");

                    // create a new folder if it doesn't exist.
                    if (root.exists() == true){
                        Log.i("tag", "/MinecraftMods was found");
                    }else{
                        // mkdir creates only the last folder level; on failure the copy is still
                        // attempted.
                        if (root.mkdir() == false){
                            Log.e("tag", "Problem creating folder");
                        }else{
                            Log.i("tag", "/MinecraftMods was created");
                        }
                    }

                    // isCopied stays false when the copy fails, so the next click copies again.
                    isCopied = copyAssets(filename);
                } else {
                    runMinecraftForAdd(filename);
                }
            });}

            } else {// запрос разрешения на запись в память
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }

            // The pager is built whether or not permission was granted, but is skipped if any JSON
            // read above throws.
            adapter = new ViewPagerAdapter(getChildFragmentManager(), name_image_array);//добавление адаптера для автоматического отображения картинок
            ViewPager vp = view.findViewById(R.id.viewpager);
            vp.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Copies assets/files/<name> to /MinecraftMods/<name>, overwriting any existing file. Errors
     * are logged; returns whether the copy succeeded.
     */
    private boolean copyAssets(String fileNameToCopy) {
        AssetManager assetManager = getContext().getAssets();
        InputStream in = null;
        OutputStream out = null;

        String outputFileName = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/MinecraftMods/" + fileNameToCopy;
        try {
            in = assetManager.open("files/" + fileNameToCopy);
            out = new FileOutputStream(new File(outputFileName));
            copyFile(in, out);
            Log.i("tag", "Not failed to copy asset file: " + fileNameToCopy);
            return true;
        } catch (IOException e) {
            Log.e("tag", "Failed to copy asset file: " + fileNameToCopy, e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.e("tag", "Failed to close in.", e);
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.e("tag", "Failed to close out.", e);
                }
            }
        }
        return false;
    }



    private void copyFile(InputStream in, OutputStream out) throws IOException {
        // Copies in 1024-byte chunks; read returns -1 at the end, and only read bytes are written
        // because the last chunk can be shorter.
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    private void runMinecraftForAdd(String filename) {
        //Check if Minecraft is installed on the device
        Intent LaunchMinecraft;
        // A null launch intent means the package is not installed.
        LaunchMinecraft = getContext().getPackageManager().getLaunchIntentForPackage("com.mojang.minecraftpe");
        if (LaunchMinecraft != null) {
            LaunchMinecraft.setAction(android.content.Intent.ACTION_VIEW);
            // The import URI carries the absolute path of the copied file.
            LaunchMinecraft.setData(Uri.parse("minecraft://?=import=" + Environment.getExternalStorageDirectory().getAbsolutePath()+ "/MinecraftMods/" + filename));
            LaunchMinecraft.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            LaunchMinecraft.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(LaunchMinecraft);
        } else {
            //Start Google Play and display Minecraft
            LaunchMinecraft = new Intent(Intent.ACTION_VIEW);
            LaunchMinecraft.setData(Uri.parse("market://details?id=com.mojang.minecraftpe"));
            startActivity(LaunchMinecraft);
        }
    }




    //класс задачи отображения по очереди двух разных текстов на кнопке
    class MyTask_Downloading extends AsyncTask<Void, Void, Void> {


        /**
         * onPreExecute and onPostExecute run on the UI thread; doInBackground sleeps 2 s on a
         * worker thread.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            download_btn.setText(R.string.downloading);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                TimeUnit.SECONDS.sleep(2);

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // After the 2 s the label becomes install, or download again when the copy failed.
            download_btn.setText(isCopied ? R.string.install : R.string.download);

        }

    }
}
