/*
 * A frame view that inflates a layout holding a label, a secondary image and an inner Button, and
 * swaps the label colour and image between a pressed set and a released set. init reads the styled
 * attributes, inflates the layout into this frame, shows the released set, and attaches a touch
 * listener to the inner button. That listener switches to the pressed set on ACTION_DOWN and
 * notifies the registered listener there. It switches back on ACTION_UP or ACTION_CANCEL. Setters
 * for the released state repaint at once, while setters for the pressed state wait for the next
 * press.
 */
package com.dradator.ui.commons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briteza.app.R;

public class JCircleButton extends FrameLayout {
    private String btnText;
    private int pressTextColor;
    private int releaseTextColor;
    private Drawable pressImg;
    private Drawable releaseImg;

    /**
     * Notified on each touch-down rather than on release; while null, presses only restyle the
     * view.
     */
    private OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    private TextView mainText;
    private ImageView secondImg;
    private RelativeLayout layout;

    public JCircleButton(Context context) {
        super(context);
        init(null, 0);
    }

    public JCircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public JCircleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.JCircleButton, defStyle, 0);

        btnText = typedArray.getString(R.styleable.JCircleButton_btnText);
        // Both colours default to white when the attribute is absent, so without attributes a
        // press changes no text colour.
        pressTextColor = typedArray.getColor(R.styleable.JCircleButton_pressTextColor,
                Color.parseColor("#ffffff"));
        releaseTextColor = typedArray.getColor(R.styleable.JCircleButton_releaseTextColor,
                Color.parseColor("#ffffff"));

        // Images are optional: an absent attribute leaves the field null, and the ImageView then
        // shows no image in that state. setCallback lets the drawable ask this view to redraw.
        if (typedArray.hasValue(R.styleable.JCircleButton_secondPressImg)) {
            pressImg = typedArray.getDrawable(R.styleable.JCircleButton_secondPressImg);
            pressImg.setCallback(this);
        }
        if (typedArray.hasValue(R.styleable.JCircleButton_secondReleaseImg)) {
            releaseImg = typedArray.getDrawable(R.styleable.JCircleButton_secondReleaseImg);
            releaseImg.setCallback(this);
        }

        // With attachToRoot true, the layout is added under this frame and the returned view is
        // this frame itself, so the lookups below search the new children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.sample_jcircle_button,
                this, true);
        mainText = (TextView) view.findViewById(R.id.btn_text);
        secondImg = (ImageView) view.findViewById(R.id.second_img);
        layout = (RelativeLayout) view.findViewById(R.id.layout1);

        mainText.setText(btnText);
        mainText.setTextColor(releaseTextColor);
        secondImg.setImageDrawable(releaseImg);

        Button button = (Button) view.findViewById(R.id.button1);
        button.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    mainText.setTextColor(pressTextColor);
                    secondImg.setImageDrawable(pressImg);
                    if (listener != null) {
                        listener.onClick(JCircleButton.this);
                    }
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP
                        || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    mainText.setTextColor(releaseTextColor);
                    secondImg.setImageDrawable(releaseImg);
                }
                // Returning false leaves the event unconsumed, so the inner Button keeps its own
                // pressed and click handling.
                return false;
            }
        });

        // Recycled only after every attribute has been read; the TypedArray must not be touched
        // afterwards.
        typedArray.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
        mainText.setText(btnText);
    }

    /**
     * Only stored: the label keeps its current colour until the next ACTION_DOWN applies this
     * value. setPressImg works the same way.
     */
    public void setPressTextColor(int pressTextColor) {
        this.pressTextColor = pressTextColor;
    }

    public void setReleaseTextColor(int releaseTextColor) {
        this.releaseTextColor = releaseTextColor;
        mainText.setTextColor(releaseTextColor);
    }

    public void setPressImg(Drawable img) {
        this.pressImg = img;
    }

    public void setReleaseImg(Drawable img) {
        this.releaseImg = img;
        secondImg.setImageDrawable(img);
    }

    public interface OnClickListener {
        void onClick(View view);
    }
}
