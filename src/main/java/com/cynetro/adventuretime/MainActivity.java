package com.cynetro.adventuretime;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

// Главный экран: в fl_content показывает список модов, избранное или инструкцию
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.button_mods).setOnClickListener(v -> show(ModsFragment.newInstance()));
        findViewById(R.id.button_favorites).setOnClickListener(v -> show(FavoriteFragment.newInstance()));
        findViewById(R.id.button_guide).setOnClickListener(v -> show(GuideFragment.newInstance()));
        if (savedInstanceState == null) {
            show(ModsFragment.newInstance());
        }
    }

    // Со страницы мода «назад» ведёт к списку, из которого её открыли (App.currentState 3 или 4)
    @Override
    public void onBackPressed() {
        int state = App.getInstance().getCurrentState();
        if (state == 3) {
            show(FavoriteFragment.newInstance());
        } else if (state == 4) {
            show(ModsFragment.newInstance());
        } else {
            super.onBackPressed();
        }
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
    }
}
