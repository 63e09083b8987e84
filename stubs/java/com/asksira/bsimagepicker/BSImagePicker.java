// Stand-in for the BSImagePicker image picker (not served by any registry here), written from the
// app's calls: a small dialog offering "Gallery" (the system picker, ACTION_GET_CONTENT of
// image/*) and, unless hideCameraTile, "Camera" (ACTION_IMAGE_CAPTURE into a cache file shared
// through the FileProvider authority given to the Builder). The chosen images go to the host
// (the parent fragment or the activity): onMultiImageSelected in multi-select mode, else
// onSingleImageSelected, with this fragment's tag.
package com.asksira.bsimagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BSImagePicker extends DialogFragment {

    public interface OnSingleImageSelectedListener {
        void onSingleImageSelected(Uri uri, String tag);
    }

    public interface OnMultiImageSelectedListener {
        void onMultiImageSelected(List<Uri> uriList, String tag);
    }

    /** For thumbnails of image files; this picker shows none, so it never calls it. */
    public interface ImageLoaderDelegate {
        void loadImage(File imageFile, ImageView ivImage);
    }

    private static final int PICK = 1;
    private static final int CAPTURE = 2;
    private static final String CAPTURE_URI = "captureUri";

    private String providerAuthority;
    private boolean multiSelect;
    private boolean showCamera;
    private int minimumCount;
    private int maximumCount;
    private int barColorRes;
    private int textColorRes;
    private int doneTextColorRes;
    private boolean overSelectionMessage;
    private Uri captureUri;

    public static class Builder {
        private final Bundle args = new Bundle();

        public Builder(String providerAuthority) {
            args.putString("authority", providerAuthority);
            args.putBoolean("camera", true);
            args.putInt("min", 1);
            args.putInt("max", Integer.MAX_VALUE);
            args.putBoolean("overMessage", true);
        }

        public Builder isMultiSelect() {
            args.putBoolean("multi", true);
            return this;
        }

        public Builder hideCameraTile() {
            args.putBoolean("camera", false);
            return this;
        }

        public Builder setMinimumMultiSelectCount(int count) {
            args.putInt("min", count);
            return this;
        }

        public Builder setMaximumMultiSelectCount(int count) {
            args.putInt("max", count);
            return this;
        }

        /** Colour resource of the dialog's background. */
        public Builder setMultiSelectBarBgColor(int colorRes) {
            args.putInt("barColor", colorRes);
            return this;
        }

        /** Colour resource of the choice buttons' text. */
        public Builder setMultiSelectTextColor(int colorRes) {
            args.putInt("textColor", colorRes);
            return this;
        }

        /** Colour resource of the Cancel button's text. */
        public Builder setMultiSelectDoneTextColor(int colorRes) {
            args.putInt("doneTextColor", colorRes);
            return this;
        }

        /** Accepted for the builder; the over-selection message here is a plain toast. */
        public Builder setOverSelectTextColor(int colorRes) {
            return this;
        }

        /** No message when more images are chosen than the maximum (the extra ones are dropped). */
        public Builder disableOverSelectionMessage() {
            args.putBoolean("overMessage", false);
            return this;
        }

        public BSImagePicker build() {
            BSImagePicker picker = new BSImagePicker();
            picker.setArguments(new Bundle(args));
            return picker;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        providerAuthority = args.getString("authority");
        multiSelect = args.getBoolean("multi");
        showCamera = args.getBoolean("camera");
        minimumCount = args.getInt("min");
        maximumCount = args.getInt("max");
        barColorRes = args.getInt("barColor");
        textColorRes = args.getInt("textColor");
        doneTextColorRes = args.getInt("doneTextColor");
        overSelectionMessage = args.getBoolean("overMessage");
        if (savedInstanceState != null) {
            captureUri = savedInstanceState.getParcelable(CAPTURE_URI);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(CAPTURE_URI, captureUri);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The library shows a bottom sheet with a grid of the device's images, plus a camera tile;
        // this stub shows only a column of Gallery, optional Camera and Cancel buttons and lets
        // the system picker choose.
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(color(barColorRes, Color.WHITE));
        layout.addView(button("Gallery", textColorRes, v -> pickFromGallery()));
        if (showCamera) {
            layout.addView(button("Camera", textColorRes, v -> takePhoto()));
        }
        layout.addView(button("Cancel", doneTextColorRes, v -> dismiss()));
        return layout;
    }

    private Button button(String text, int colorRes, View.OnClickListener onClick) {
        Button button = new Button(requireContext());
        button.setText(text);
        button.setTextColor(color(colorRes, Color.BLACK));
        button.setOnClickListener(onClick);
        return button;
    }

    private int color(int colorRes, int fallback) {
        return colorRes == 0 ? fallback : ContextCompat.getColor(requireContext(), colorRes);
    }

    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiSelect && maximumCount > 1);
        start(intent, PICK);
    }

    private void takePhoto() {
        try {
            File folder = new File(requireContext().getCacheDir(), "bsimagepicker");
            folder.mkdirs();
            File photo = new File(folder, "photo_" + System.currentTimeMillis() + ".jpg");
            captureUri = FileProvider.getUriForFile(requireContext(), providerAuthority, photo);
        } catch (IllegalArgumentException e) {
            // The FileProvider of that authority must share the cache folder (<cache-path>).
            Log.e("BSImagePicker", "No FileProvider path for the photo", e);
            Toast.makeText(requireContext(), "Camera unavailable", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, CAPTURE);
    }

    private void start(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(requireContext(), "No app to do this", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (requestCode == CAPTURE && captureUri != null) {
            uris.add(captureUri);
        } else if (requestCode == PICK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        if (uris.isEmpty()) {
            return;
        }
        if (multiSelect && uris.size() < minimumCount) {
            Toast.makeText(requireContext(), "Choose at least " + minimumCount, Toast.LENGTH_SHORT).show();
            return;
        }
        if (multiSelect && uris.size() > maximumCount) {
            uris = new ArrayList<>(uris.subList(0, maximumCount));
            if (overSelectionMessage) {
                Toast.makeText(requireContext(), "Only the first " + maximumCount + " are kept",
                        Toast.LENGTH_SHORT).show();
            }
        }
        deliver(uris);
        dismissAllowingStateLoss();
    }

    private void deliver(List<Uri> uris) {
        Object host = getParentFragment() != null ? getParentFragment() : getActivity();
        if (multiSelect) {
            if (host instanceof OnMultiImageSelectedListener) {
                ((OnMultiImageSelectedListener) host).onMultiImageSelected(uris, getTag());
            }
        } else if (host instanceof OnSingleImageSelectedListener) {
            ((OnSingleImageSelectedListener) host).onSingleImageSelected(uris.get(0), getTag());
        }
    }
}
