package com.cynetro.adventuretime;

import static com.cynetro.adventuretime.MainScreenTest.idle;
import static com.cynetro.adventuretime.MainScreenTest.startMain;
import static com.cynetro.adventuretime.MainScreenTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ModPageTest {
    private static final String GAME = "com.mojang.minecraftpe";

    private MainActivity openCastle(boolean permitted) {
        if (permitted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        MainActivity main = startMain();
        tap(main, R.id.recyclerView_mods, 0, R.id.imageButton_actate_screen_full_mod);
        return main;
    }

    private static File copied() {
        return new File(Environment.getExternalStorageDirectory(), "MinecraftMods/castle.mcworld");
    }

    @Test
    public void pageShowsTextsAndEveryImage() {
        MainActivity main = openCastle(true);
        assertEquals("Castle", ((TextView) main.findViewById(R.id.textView_full_name_mode)).getText().toString());
        assertEquals("A stone castle with towers, a drawbridge and a dungeon.",
                ((TextView) main.findViewById(R.id.textView_title_full_mod)).getText().toString());
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertNotNull(((ImageView) pager.findViewById(R.id.imageView_item_of_screens)).getDrawable());
    }

    @Test
    public void pageComesBackAfterRotation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        tap(controller.get(), R.id.recyclerView_mods, 0, R.id.imageButton_actate_screen_full_mod);
        MainActivity main = controller.recreate().get();
        idle();
        assertEquals("Castle", ((TextView) main.findViewById(R.id.textView_full_name_mode)).getText().toString());
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertNotNull(((ImageView) pager.findViewById(R.id.imageView_item_of_screens)).getDrawable());
    }

    @Test
    public void downloadCopiesTheFileThenImportsIntoTheGame() throws Exception {
        ComponentName game = new ComponentName(GAME, GAME + ".MainActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(game, launcher);

        MainActivity main = openCastle(true);
        Button button = main.findViewById(R.id.button_download);
        button.performClick();
        assertEquals(main.getString(R.string.downloading), button.getText().toString());
        try (InputStream asset = main.getAssets().open("files/castle.mcworld")) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copied().toPath()));
        }
        for (int wait = 0; wait < 100 && !button.getText().toString().equals("Install"); wait++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("Install", button.getText().toString());

        button.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("minecraft://?=import=" + copied().getAbsolutePath(), intent.getDataString());
    }

    @Test
    public void fileAlreadyThereShowsInstallAndOpensTheStoreWithoutTheGame() throws Exception {
        copied().getParentFile().mkdirs();
        copied().createNewFile();
        MainActivity main = openCastle(true);
        Button button = main.findViewById(R.id.button_download);
        assertEquals("Install", button.getText().toString());
        button.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + GAME, intent.getDataString());
    }

    @Test
    public void withoutPermissionItAsksForIt() {
        MainActivity main = openCastle(false);
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void guideOpensFromMain() {
        MainActivity main = startMain();
        main.findViewById(R.id.button_guide).performClick();
        idle();
        TextView head = main.findViewById(R.id.head_guide);
        assertEquals(main.getString(R.string.head_guide), head.getText().toString());
        assertNotNull(head.getTypeface());
        assertSame(TypeFaces.get(main, "Roboto-Medium.ttf"), head.getTypeface());
        assertSame(TypeFaces.get(main, "Roboto-Light.ttf"), ((TextView) main.findViewById(R.id.title_guide_9)).getTypeface());
    }
}
