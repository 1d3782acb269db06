/*
 * Pager adapter that makes one page per file name in arr. Each page is a Fragment1 that opens
 * images/ plus its name from assets, decodes it into a Drawable and shows it stretched to fill its
 * ImageView. The name goes into the fragment's arguments, so a fragment rebuilt by the system
 * through the empty constructor still finds its picture.
 */
package com.cynetro.adventuretime;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.io.IOException;
import java.io.InputStream;

// Наш адаптер для ViewPager
public class ViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * File names relative to the assets images folder, one page per entry.
     */
    String[] arr;

    ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    ViewPagerAdapter(FragmentManager fm, String[] data) {
        super(fm);
        arr = data;
    }

    // Метод для указания количества элементов
    @Override
    public int getCount() {
        return arr.length;
    }

    // Метод указывающий на какой элемент переходить
    @Override
    public Fragment getItem(int position) {
        if (arr == null){
            return new Fragment1();
        } else {
            // The page index maps straight to the array index, so page 0 shows arr[0].
            return new Fragment1(arr[position]);
        }
    }

    // Дополнительный класс для фрагмента
    public static class Fragment1 extends Fragment {
        InputStream inputStream;
        Drawable drawable;  // Переменная для достваднвия картинки из пути
        String name_of_picture;  // Имя файла картинки

        public Fragment1(){}

        /**
         * The name is also put in the arguments, because fields set here are lost when the
         * fragment is recreated.
         */
        public Fragment1(String data){
            name_of_picture = data;
            Bundle args = new Bundle();
            args.putString("name_of_picture", data);
            setArguments(args);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.fragment_1, container, false); // Устанавливаем идентификатор разметки
            ImageView imageView_to_set = v.findViewById(R.id.imageView_item_of_screens);
            // Arguments override the field, which keeps the picture correct after the fragment is
            // recreated.
            if (getArguments() != null) {
                name_of_picture = getArguments().getString("name_of_picture");
            }
            try {
                inputStream = v.getContext().getAssets().open("images/" + name_of_picture);
                drawable = Drawable.createFromStream(inputStream, null);
                // The stream is closed after decoding, since the Drawable no longer needs it.
                inputStream.close();
                imageView_to_set.setImageDrawable(drawable);
                // FIT_XY stretches the image to the view's size without keeping its aspect ratio.
                imageView_to_set.setScaleType(ImageView.ScaleType.FIT_XY);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return v;
        }
    }
}
