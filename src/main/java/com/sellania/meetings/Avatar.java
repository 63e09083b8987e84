/*
 * Lets the user replace the profile picture. onCreate shows the picture stored as SP image with
 * Glide and wires the picker; onSingleImageSelected hands the chosen image to UCrop, which writes
 * a square of at most 400 by 400 into a new file in app storage. onActivityResult then shows that
 * file and stores its URI, and loadImage draws the picker's own thumbnails through Glide.
 */
package com.sellania.meetings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.asksira.bsimagepicker.BSImagePicker;
import com.bumptech.glide.Glide;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * The profile picture: pickimg picks an image, cropped square as Login crops it, shown in img and
 * kept as SP image. backToMeeting closes the screen.
 */
public class Avatar extends AppCompatActivity implements BSImagePicker.OnSingleImageSelectedListener,
        BSImagePicker.ImageLoaderDelegate {
    SharedPreferences sp;
    ImageView img;
    /**
     * Built once in onCreate and shown again on each pickimg tap.
     */
    BSImagePicker picker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sp = getSharedPreferences("golive", MODE_PRIVATE);
        img = findViewById(R.id.img);
        // An empty value means no picture was saved yet, and img keeps what the layout gives it.
        String image = sp.getString("image", "");
        if (!image.equals("")) {
            Glide.with(this).load(image).into(img);
        }
        picker = new BSImagePicker.Builder("com.sellania.cloveworld.fileprovide").build();
        findViewById(R.id.pickimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.show(getSupportFragmentManager(), "picker");
            }
        });
        findViewById(R.id.backToMeeting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onSingleImageSelected(Uri uri, String tag) {
        // A new file name each time, so Glide's cache never shows the previous picture.
        File out = new File(getFilesDir(), "avatar" + System.currentTimeMillis() + ".jpg");
        // A 1:1 ratio and a 400-pixel cap; UCrop returns through onActivityResult with
        // REQUEST_CROP.
        UCrop.of(uri, Uri.fromFile(out))
                .withAspectRatio(1, 1)
                .withMaxResultSize(400, 400)
                .start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop is stored; a cancelled crop matches neither branch and leaves the
        // picture unchanged.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(data);
            Glide.with(this).load(resultUri.toString()).into(img);
            SharedPreferences.Editor editor = sp.edit();
            // The string form of the file URI, which onCreate hands to Glide on the next visit.
            editor.putString("image", resultUri.toString());
            editor.commit();
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Message.message(this, "Error");
        }
    }

    @Override
    public void loadImage(File imageFile, ImageView ivImage) {
        // The picker calls this to draw its grid, so thumbnails load the same way as the avatar.
        Glide.with(this).load(imageFile).into(ivImage);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
