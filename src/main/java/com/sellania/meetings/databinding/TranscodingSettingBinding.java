/*
 * Binds a settings layout rooted in a ScrollView and exposes its twenty-six child widgets as
 * public final fields: a CheckBox, four RadioGroups, ten RadioButtons, five SeekBars and six
 * TextViews. The inflate overloads produce the view and pass it to bind, which finds each child in
 * a fixed order and either builds the binding or throws for the first absent id. The binding keeps
 * no state beyond these references, so any setting must be read from or written to the widgets
 * themselves.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;

public final class TranscodingSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every field here, set once in the constructor from a view that bind has already found.
   */
  @NonNull
  public final CheckBox cbLowLatency;

  /**
   * Each RadioGroup field and each RadioButton field is an independent reference; the binding
   * records no link between a group and any button.
   */
  @NonNull
  public final RadioGroup codec;

  @NonNull
  public final RadioButton codecBaseline;

  @NonNull
  public final RadioButton codecHigh;

  @NonNull
  public final RadioButton codecMain;

  @NonNull
  public final RadioGroup samplerate;

  @NonNull
  public final RadioButton samplerate32;

  @NonNull
  public final RadioButton samplerate441;

  @NonNull
  public final RadioButton samplerate48;

  /**
   * The five show TextViews and five textSet SeekBars are separate fields; nothing in this class
   * links a SeekBar to a TextView.
   */
  @NonNull
  public final TextView showBitrate;

  @NonNull
  public final TextView showFps;

  @NonNull
  public final TextView showGop;

  @NonNull
  public final TextView showHeight;

  @NonNull
  public final TextView showWidth;

  @NonNull
  public final SeekBar textSetBitrate;

  @NonNull
  public final SeekBar textSetFps;

  @NonNull
  public final SeekBar textSetGop;

  @NonNull
  public final SeekBar textSetHeight;

  @NonNull
  public final SeekBar textSetWidth;

  /**
   * Named after the id textView as it stands, unlike the snake_case ids behind the other fields.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final RadioGroup transcodingAudioBitrate;

  @NonNull
  public final RadioButton transcodingAudioBitrate128;

  @NonNull
  public final RadioButton transcodingAudioBitrate48;

  /**
   * Field names follow the ids transcoding_audio_channe_mono and transcoding_audio_channe_stereo
   * exactly.
   */
  @NonNull
  public final RadioButton transcodingAudioChanneMono;

  @NonNull
  public final RadioButton transcodingAudioChanneStereo;

  @NonNull
  public final RadioGroup transcodingAudioChannel;

  /**
   * Private, with one parameter per field, so the only way to obtain an instance is bind after all
   * twenty-six lookups succeed.
   */
  private TranscodingSettingBinding(@NonNull ScrollView rootView, @NonNull CheckBox cbLowLatency,
      @NonNull RadioGroup codec, @NonNull RadioButton codecBaseline,
      @NonNull RadioButton codecHigh, @NonNull RadioButton codecMain,
      @NonNull RadioGroup samplerate, @NonNull RadioButton samplerate32,
      @NonNull RadioButton samplerate441, @NonNull RadioButton samplerate48,
      @NonNull TextView showBitrate, @NonNull TextView showFps, @NonNull TextView showGop,
      @NonNull TextView showHeight, @NonNull TextView showWidth, @NonNull SeekBar textSetBitrate,
      @NonNull SeekBar textSetFps, @NonNull SeekBar textSetGop, @NonNull SeekBar textSetHeight,
      @NonNull SeekBar textSetWidth, @NonNull TextView textView,
      @NonNull RadioGroup transcodingAudioBitrate,
      @NonNull RadioButton transcodingAudioBitrate128,
      @NonNull RadioButton transcodingAudioBitrate48,
      @NonNull RadioButton transcodingAudioChanneMono,
      @NonNull RadioButton transcodingAudioChanneStereo,
      @NonNull RadioGroup transcodingAudioChannel) {
    this.rootView = rootView;
    this.cbLowLatency = cbLowLatency;
    this.codec = codec;
    this.codecBaseline = codecBaseline;
    this.codecHigh = codecHigh;
    this.codecMain = codecMain;
    this.samplerate = samplerate;
    this.samplerate32 = samplerate32;
    this.samplerate441 = samplerate441;
    this.samplerate48 = samplerate48;
    this.showBitrate = showBitrate;
    this.showFps = showFps;
    this.showGop = showGop;
    this.showHeight = showHeight;
    this.showWidth = showWidth;
    this.textSetBitrate = textSetBitrate;
    this.textSetFps = textSetFps;
    this.textSetGop = textSetGop;
    this.textSetHeight = textSetHeight;
    this.textSetWidth = textSetWidth;
    this.textView = textView;
    this.transcodingAudioBitrate = transcodingAudioBitrate;
    this.transcodingAudioBitrate128 = transcodingAudioBitrate128;
    this.transcodingAudioBitrate48 = transcodingAudioBitrate48;
    this.transcodingAudioChanneMono = transcodingAudioChanneMono;
    this.transcodingAudioChanneStereo = transcodingAudioChanneStereo;
    this.transcodingAudioChannel = transcodingAudioChannel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView root already typed, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static TranscodingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent, the root gets no layout params from a container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranscodingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then adds manually, so bind always receives the
    // layout's own root rather than the parent the inflater returns on attach.
    View root = inflater.inflate(R.layout.transcoding_setting, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null one throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranscodingSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id holding
    // the first one that was not found.
    missingId: {
      // The order of these lookups fixes which id is reported: with cb_low_latency and codec_high
      // both absent, the check stops at cb_low_latency and codec_high is never searched.
      id = R.id.cb_low_latency;
      CheckBox cbLowLatency = ViewBindings.findChildViewById(rootView, id);
      if (cbLowLatency == null) {
        break missingId;
      }

      id = R.id.codec;
      RadioGroup codec = ViewBindings.findChildViewById(rootView, id);
      if (codec == null) {
        break missingId;
      }

      // A view found under this id but of another type fails with ClassCastException on assignment
      // to the generic result, not with null.
      id = R.id.codec_baseline;
      RadioButton codecBaseline = ViewBindings.findChildViewById(rootView, id);
      if (codecBaseline == null) {
        break missingId;
      }

      id = R.id.codec_high;
      RadioButton codecHigh = ViewBindings.findChildViewById(rootView, id);
      if (codecHigh == null) {
        break missingId;
      }

      id = R.id.codec_main;
      RadioButton codecMain = ViewBindings.findChildViewById(rootView, id);
      if (codecMain == null) {
        break missingId;
      }

      id = R.id.samplerate;
      RadioGroup samplerate = ViewBindings.findChildViewById(rootView, id);
      if (samplerate == null) {
        break missingId;
      }

      id = R.id.samplerate_32;
      RadioButton samplerate32 = ViewBindings.findChildViewById(rootView, id);
      if (samplerate32 == null) {
        break missingId;
      }

      id = R.id.samplerate_44_1;
      RadioButton samplerate441 = ViewBindings.findChildViewById(rootView, id);
      if (samplerate441 == null) {
        break missingId;
      }

      id = R.id.samplerate_48;
      RadioButton samplerate48 = ViewBindings.findChildViewById(rootView, id);
      if (samplerate48 == null) {
        break missingId;
      }

      id = R.id.show_bitrate;
      TextView showBitrate = ViewBindings.findChildViewById(rootView, id);
      if (showBitrate == null) {
        break missingId;
      }

      id = R.id.show_fps;
      TextView showFps = ViewBindings.findChildViewById(rootView, id);
      if (showFps == null) {
        break missingId;
      }

      id = R.id.show_gop;
      TextView showGop = ViewBindings.findChildViewById(rootView, id);
      if (showGop == null) {
        break missingId;
      }

      id = R.id.show_height;
      TextView showHeight = ViewBindings.findChildViewById(rootView, id);
      if (showHeight == null) {
        break missingId;
      }

      id = R.id.show_width;
      TextView showWidth = ViewBindings.findChildViewById(rootView, id);
      if (showWidth == null) {
        break missingId;
      }

      // SeekBars are searched after all five show TextViews, so a layout missing show_gop and
      // text_set_width reports show_gop.
      id = R.id.text_set_bitrate;
      SeekBar textSetBitrate = ViewBindings.findChildViewById(rootView, id);
      if (textSetBitrate == null) {
        break missingId;
      }

      id = R.id.text_set_fps;
      SeekBar textSetFps = ViewBindings.findChildViewById(rootView, id);
      if (textSetFps == null) {
        break missingId;
      }

      id = R.id.text_set_gop;
      SeekBar textSetGop = ViewBindings.findChildViewById(rootView, id);
      if (textSetGop == null) {
        break missingId;
      }

      id = R.id.text_set_height;
      SeekBar textSetHeight = ViewBindings.findChildViewById(rootView, id);
      if (textSetHeight == null) {
        break missingId;
      }

      id = R.id.text_set_width;
      SeekBar textSetWidth = ViewBindings.findChildViewById(rootView, id);
      if (textSetWidth == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The audio bitrate group is checked before the 128 and 48 buttons, while the channel group
      // comes after the mono and stereo buttons; this order decides which id a combined failure
      // reports.
      id = R.id.transcoding_audio_bitrate;
      RadioGroup transcodingAudioBitrate = ViewBindings.findChildViewById(rootView, id);
      if (transcodingAudioBitrate == null) {
        break missingId;
      }

      id = R.id.transcoding_audio_bitrate_128;
      RadioButton transcodingAudioBitrate128 = ViewBindings.findChildViewById(rootView, id);
      if (transcodingAudioBitrate128 == null) {
        break missingId;
      }

      id = R.id.transcoding_audio_bitrate_48;
      RadioButton transcodingAudioBitrate48 = ViewBindings.findChildViewById(rootView, id);
      if (transcodingAudioBitrate48 == null) {
        break missingId;
      }

      id = R.id.transcoding_audio_channe_mono;
      RadioButton transcodingAudioChanneMono = ViewBindings.findChildViewById(rootView, id);
      if (transcodingAudioChanneMono == null) {
        break missingId;
      }

      id = R.id.transcoding_audio_channe_stereo;
      RadioButton transcodingAudioChanneStereo = ViewBindings.findChildViewById(rootView, id);
      if (transcodingAudioChanneStereo == null) {
        break missingId;
      }

      // Last check: reaching the constructor below means every one of the twenty-six ids was
      // found.
      id = R.id.transcoding_audio_channel;
      RadioGroup transcodingAudioChannel = ViewBindings.findChildViewById(rootView, id);
      if (transcodingAudioChannel == null) {
        break missingId;
      }

      // The ScrollView cast happens only now, so a root of another type surfaces as
      // ClassCastException after all lookups pass, not as a missing-view error.
      return new TranscodingSettingBinding((ScrollView) rootView, cbLowLatency, codec,
          codecBaseline, codecHigh, codecMain, samplerate, samplerate32, samplerate441, samplerate48,
          showBitrate, showFps, showGop, showHeight, showWidth, textSetBitrate, textSetFps,
          textSetGop, textSetHeight, textSetWidth, textView, transcodingAudioBitrate,
          transcodingAudioBitrate128, transcodingAudioBitrate48, transcodingAudioChanneMono,
          transcodingAudioChanneStereo, transcodingAudioChannel);
    }
    // getResourceName gives the package:type/entry form, so a missing codec_high produces a
    // message ending in com.sellania.meetings:id/codec_high.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
