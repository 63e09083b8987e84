/*
 * Binds the note_editor_layer layout. inflate builds the tree from the resource, and bind looks up
 * nineteen required children: thirteen ImageButtons with action_ ids, two Buttons, an EditText,
 * two TextViews and a RichEditor from the jp.wasabeef.richeditor library. These are passed to the
 * private constructor with the RelativeLayout root. The class holds no state besides these final
 * references and wires no listeners, so connecting the buttons to the editor falls to whatever
 * code uses the binding.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Construction is private and done only by bind, after every lookup has returned a view.
 */
public final class NoteEditorLayerBinding implements ViewBinding {
  /**
   * Root of the layout; it must be a RelativeLayout, matching the cast made in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The thirteen action fields below are all ImageButtons. Each comes from the id of the same name
   * in snake_case, so actionHeading1 is R.id.action_heading1.
   */
  @NonNull
  public final ImageButton actionAlignCenter;

  @NonNull
  public final ImageButton actionAlignLeft;

  @NonNull
  public final ImageButton actionAlignRight;

  @NonNull
  public final ImageButton actionBold;

  @NonNull
  public final ImageButton actionBullet;

  @NonNull
  public final ImageButton actionHeading1;

  @NonNull
  public final ImageButton actionHeading2;

  @NonNull
  public final ImageButton actionHeading3;

  @NonNull
  public final ImageButton actionItalic;

  @NonNull
  public final ImageButton actionNumber;

  @NonNull
  public final ImageButton actionRedo;

  @NonNull
  public final ImageButton actionUnderline;

  @NonNull
  public final ImageButton actionUndo;

  @NonNull
  public final Button close;

  @NonNull
  public final RichEditor editor;

  @NonNull
  public final TextView meetinguid;

  @NonNull
  public final Button save;

  @NonNull
  public final EditText title;

  @NonNull
  public final TextView uid;

  /**
   * Every parameter is stored unchanged, and the order matches the call at the end of bind, so
   * adding a view means changing both in step.
   */
  private NoteEditorLayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton actionAlignCenter, @NonNull ImageButton actionAlignLeft,
      @NonNull ImageButton actionAlignRight, @NonNull ImageButton actionBold,
      @NonNull ImageButton actionBullet, @NonNull ImageButton actionHeading1,
      @NonNull ImageButton actionHeading2, @NonNull ImageButton actionHeading3,
      @NonNull ImageButton actionItalic, @NonNull ImageButton actionNumber,
      @NonNull ImageButton actionRedo, @NonNull ImageButton actionUnderline,
      @NonNull ImageButton actionUndo, @NonNull Button close, @NonNull RichEditor editor,
      @NonNull TextView meetinguid, @NonNull Button save, @NonNull EditText title,
      @NonNull TextView uid) {
    this.rootView = rootView;
    this.actionAlignCenter = actionAlignCenter;
    this.actionAlignLeft = actionAlignLeft;
    this.actionAlignRight = actionAlignRight;
    this.actionBold = actionBold;
    this.actionBullet = actionBullet;
    this.actionHeading1 = actionHeading1;
    this.actionHeading2 = actionHeading2;
    this.actionHeading3 = actionHeading3;
    this.actionItalic = actionItalic;
    this.actionNumber = actionNumber;
    this.actionRedo = actionRedo;
    this.actionUnderline = actionUnderline;
    this.actionUndo = actionUndo;
    this.close = close;
    this.editor = editor;
    this.meetinguid = meetinguid;
    this.save = save;
    this.title = title;
    this.uid = uid;
  }

  /**
   * Returns the root given to bind, so views reached through the fields are always found under it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent layout parameters; the caller attaches getRoot
   * where needed.
   */
  @NonNull
  public static NoteEditorLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteEditorLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's RelativeLayout root instead of the
    // parent, keeping bind's cast valid.
    View root = inflater.inflate(R.layout.note_editor_layer, parent, false);
    // parent must be non-null when this branch runs, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nineteen lookups run in alphabetical id order, and the first absent id ends the block. For
   * instance, if action_redo and save were both missing, id would hold R.id.action_redo at the
   * break and the message would name only that one.
   */
  @NonNull
  public static NoteEditorLayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.action_align_center;
      ImageButton actionAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (actionAlignCenter == null) {
        break missingId;
      }

      id = R.id.action_align_left;
      ImageButton actionAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (actionAlignLeft == null) {
        break missingId;
      }

      id = R.id.action_align_right;
      ImageButton actionAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (actionAlignRight == null) {
        break missingId;
      }

      id = R.id.action_bold;
      ImageButton actionBold = ViewBindings.findChildViewById(rootView, id);
      if (actionBold == null) {
        break missingId;
      }

      id = R.id.action_bullet;
      ImageButton actionBullet = ViewBindings.findChildViewById(rootView, id);
      if (actionBullet == null) {
        break missingId;
      }

      id = R.id.action_heading1;
      ImageButton actionHeading1 = ViewBindings.findChildViewById(rootView, id);
      if (actionHeading1 == null) {
        break missingId;
      }

      id = R.id.action_heading2;
      ImageButton actionHeading2 = ViewBindings.findChildViewById(rootView, id);
      if (actionHeading2 == null) {
        break missingId;
      }

      id = R.id.action_heading3;
      ImageButton actionHeading3 = ViewBindings.findChildViewById(rootView, id);
      if (actionHeading3 == null) {
        break missingId;
      }

      id = R.id.action_italic;
      ImageButton actionItalic = ViewBindings.findChildViewById(rootView, id);
      if (actionItalic == null) {
        break missingId;
      }

      id = R.id.action_number;
      ImageButton actionNumber = ViewBindings.findChildViewById(rootView, id);
      if (actionNumber == null) {
        break missingId;
      }

      id = R.id.action_redo;
      ImageButton actionRedo = ViewBindings.findChildViewById(rootView, id);
      if (actionRedo == null) {
        break missingId;
      }

      id = R.id.action_underline;
      ImageButton actionUnderline = ViewBindings.findChildViewById(rootView, id);
      if (actionUnderline == null) {
        break missingId;
      }

      id = R.id.action_undo;
      ImageButton actionUndo = ViewBindings.findChildViewById(rootView, id);
      if (actionUndo == null) {
        break missingId;
      }

      // close is also a required id in note_layer, where it is a Button as here.
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.editor;
      // The generic lookup infers RichEditor from the assignment, so a view of another class under
      // this id fails with ClassCastException at this line rather than reaching the null check.
      RichEditor editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.meetinguid;
      TextView meetinguid = ViewBindings.findChildViewById(rootView, id);
      if (meetinguid == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.uid;
      TextView uid = ViewBindings.findChildViewById(rootView, id);
      if (uid == null) {
        break missingId;
      }

      // Reached only after all nineteen checks passed; the cast requires the root to be a
      // RelativeLayout.
      return new NoteEditorLayerBinding((RelativeLayout) rootView, actionAlignCenter,
          actionAlignLeft, actionAlignRight, actionBold, actionBullet, actionHeading1,
          actionHeading2, actionHeading3, actionItalic, actionNumber, actionRedo, actionUnderline,
          actionUndo, close, editor, meetinguid, save, title, uid);
    }
    // The reported name is the full resource name (package, type and entry) of the first id not
    // found, not the bare id number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
