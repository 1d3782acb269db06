package com.cynetro.adventuretime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    static View row(MainActivity main, int list, int position) {
        RecyclerView recycler = main.findViewById(list);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 2000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(MainActivity main, int list, int position, int button) {
        row(main, list, position).findViewById(button).performClick();
        idle();
    }

    static String name(MainActivity main, int list, int position) {
        return ((TextView) row(main, list, position).findViewById(R.id.textView_name_of_mod)).getText().toString();
    }

    static int star(MainActivity main, int list, int position) {
        View star = row(main, list, position).findViewById(R.id.imageButton_isFavorite_mods_screen);
        return shadowOf(star.getBackground()).getCreatedFromResId();
    }

    static FavoriteModDao dao() {
        return App.getInstance().getDatabase().FavoriteModDao();
    }

    @Test
    public void modsListShowsEveryModWithItsStar() {
        dao().insert(new FavoriteMod(1));
        MainActivity main = startMain();
        assertTrue(shown(main) instanceof ModsFragment);
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.recyclerView_mods)).getAdapter().getItemCount());
        assertEquals("Castle", name(main, R.id.recyclerView_mods, 0));
        assertEquals("Dragons you can tame and ride through the sky.", ((TextView) row(main, R.id.recyclerView_mods, 1)
                .findViewById(R.id.textView_title_of_mod)).getText().toString());
        assertNotNull(((ImageView) row(main, R.id.recyclerView_mods, 2).findViewById(R.id.imageView_main_screen_mods_screen)).getDrawable());
        assertEquals(R.drawable.ic_button_favorite_unactive, star(main, R.id.recyclerView_mods, 0));
        assertEquals(R.drawable.ic_button_favorite, star(main, R.id.recyclerView_mods, 1));
    }

    @Test
    @Config(qualifiers = "ru")
    public void modsListInRussian() {
        MainActivity main = startMain();
        assertEquals("Замок", name(main, R.id.recyclerView_mods, 0));
    }

    @Test
    public void starTapIsStoredAndShownInFavourites() {
        MainActivity main = startMain();
        tap(main, R.id.recyclerView_mods, 2, R.id.imageButton_isFavorite_mods_screen);
        assertEquals(R.drawable.ic_button_favorite, star(main, R.id.recyclerView_mods, 2));
        assertNotNull(dao().getFromID(2));

        main.findViewById(R.id.button_favorites).performClick();
        idle();
        assertTrue(shown(main) instanceof FavoriteFragment);
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.recyclerView_favorites)).getAdapter().getItemCount());
        assertEquals("Tools", name(main, R.id.recyclerView_favorites, 0));

        main.findViewById(R.id.button_mods).performClick();
        idle();
        tap(main, R.id.recyclerView_mods, 2, R.id.imageButton_isFavorite_mods_screen);
        assertEquals(R.drawable.ic_button_favorite_unactive, star(main, R.id.recyclerView_mods, 2));
        assertNull(dao().getFromID(2));
    }

    @Test
    public void starInFavouritesRemovesTheModAndReloads() {
        dao().insert(new FavoriteMod(0));
        dao().insert(new FavoriteMod(2));
        MainActivity main = startMain();
        main.findViewById(R.id.button_favorites).performClick();
        idle();
        tap(main, R.id.recyclerView_favorites, 0, R.id.imageButton_isFavorite_mods_screen);
        assertNull(dao().getFromID(0));
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.recyclerView_favorites)).getAdapter().getItemCount());
        assertEquals("Tools", name(main, R.id.recyclerView_favorites, 0));
    }

    @Test
    public void backFromModPageReturnsToItsList() {
        dao().insert(new FavoriteMod(1));
        MainActivity main = startMain();
        tap(main, R.id.recyclerView_mods, 0, R.id.imageButton_actate_screen_full_mod);
        assertTrue(shown(main) instanceof FullModsFragment);
        main.onBackPressed();
        idle();
        assertTrue(shown(main) instanceof ModsFragment);

        main.findViewById(R.id.button_favorites).performClick();
        idle();
        tap(main, R.id.recyclerView_favorites, 0, R.id.imageButton_actate_screen_full_mod);
        assertEquals("Dragons", ((TextView) main.findViewById(R.id.textView_full_name_mode)).getText().toString());
        main.onBackPressed();
        idle();
        assertTrue(shown(main) instanceof FavoriteFragment);

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void loadingScreenFillsThenOpensMain() throws InterruptedException {
        LoadScreenActivity load = Robolectric.buildActivity(LoadScreenActivity.class).setup().get();
        ProgressBar bar = load.findViewById(R.id.pb_horizontal);
        for (int wait = 0; wait < 400 && !load.isFinishing(); wait++) {
            Thread.sleep(50);
        }
        assertEquals(bar.getMax(), bar.getProgress());
        assertEquals(MainActivity.class.getName(), shadowOf(load).getNextStartedActivity().getComponent().getClassName());
    }
}
