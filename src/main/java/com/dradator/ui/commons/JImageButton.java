/*
 * Composite button built from an inflated layout with an inner Button, a caption TextView and an
 * ImageView, all filled from styled attributes. init reads the main text, the caption and an
 * optional image. It shows the main text on the Button between dashes and forwards clicks on that
 * Button to the registered listener. onDraw sizes the image and an inner layout to this view's
 * padded content area. Each setter updates both the stored field and the matching child at once.
 */
package com.dradator.ui.commons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briteza.app.R;

public class JImageButton extends RelativeLayout {
    private String mainText;
    private String secondText;
    private Drawable image;
    /**
     * Receives the inner Button as the clicked view, not this composite; while null, clicks do
     * nothing.
     */
    private OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public JImageButton(Context context) {
        super(context);
        init(null, 0);
    }

    public JImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public JImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.JImageButton, defStyle, 0);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.sample_jimage_button,
                this, true);
        mainText = typedArray.getString(R.styleable.JImageButton_mainText);
        secondText = typedArray.getString(R.styleable.JImageButton_secondText);
        // The image is optional: without the attribute it stays null and the ImageView shows
        // nothing. setCallback lets the drawable ask this view to redraw.
        if (typedArray.hasValue(R.styleable.JImageButton_srcImage)) {
            image = typedArray.getDrawable(R.styleable.JImageButton_srcImage);
            image.setCallback(this);
        }
        Button button1 = (Button) view.findViewById(R.id.button1);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
        TextView text1 = (TextView) view.findViewById(R.id.text1);
        imageView = (ImageView) view.findViewById(R.id.image1);
        layout = (RelativeLayout) view.findViewById(R.id.layout1);

        // String concatenation wraps the text in dashes, e.g. "Save" shows as "-Save-"; an absent
        // mainText attribute gives "-null-".
        button1.setText("-" + mainText + "-");
        text1.setText(secondText);
        imageView.setImageDrawable(image);
        typedArray.recycle();
    }

    /**
     * Assigned in init and reused by onDraw and setImage.
     */
    ImageView imageView;
    RelativeLayout layout;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        int contentWidth = getWidth() - paddingLeft - paddingRight;
        int contentHeight = getHeight() - paddingTop - paddingBottom;
        // The image and the inner layout get params of their own for the padded content area,
        // e.g. width 300 with 10 padding each side gives 280; this view's own params stay, and
        // nothing is laid out again once they have that size.
        if (layout.getWidth() == contentWidth && layout.getHeight() == contentHeight) return;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(contentWidth, contentHeight);
        imageView.setLayoutParams(layoutParams);
        layout.setLayoutParams(layoutParams);
    }

    /**
     * Looks the Button up again by id instead of keeping a field, and applies the same dash
     * wrapping as init.
     */
    public void setMainText(String mainText) {
        this.mainText = mainText;
        ((Button) findViewById(R.id.button1)).setText("-" + mainText + "-");
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
        ((TextView) findViewById(R.id.text1)).setText(secondText);
    }

    public void setImage(Drawable image) {
        this.image = image;
        imageView.setImageDrawable(image);
    }

    public interface OnClickListener {
        void onClick(View view);
    }
}
