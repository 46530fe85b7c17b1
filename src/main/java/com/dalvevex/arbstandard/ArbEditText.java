/*
 * An EditText that shows a remove icon at its right edge while it holds text, and clears the text
 * when a touch ends over that icon. A TextWatcher refreshes the icon on each change. When the text
 * contains a newline, the watcher trims it, and enableCheck blocks the nested callback that its
 * own setText causes. Each constructor runs init after the superclass is set up.
 */
package com.dalvevex.arbstandard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class ArbEditText extends EditText {
	
	/**
	 * Field initializers run before init is called in the constructor body, so the drawable is
	 * loaded when init sets its bounds.
	 */
	private Drawable imgCloseButton = getResources().getDrawable(R.drawable.arb_remove);
	private boolean enableCheck = true;
	
    public ArbEditText(Context context) {
        super(context);
        init();
    }
    
    public ArbEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ArbEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    
    /**
     * The empty body means calls to this overload change neither the typeface nor the style.
     */
    @Override
    public void setTypeface(Typeface tf, int style) {

    }
    
    public void Execute(Activity activity){
    	
    }
    
    /**
     * Only the right compound drawable changes; the left, top and bottom ones are passed back as
     * they are.
     */
    void handleClearButton() {
        if (this.getText().toString().equals("")) {
            this.setCompoundDrawables(this.getCompoundDrawables()[0], this.getCompoundDrawables()[1], null, this.getCompoundDrawables()[3]);
        } else {
            this.setCompoundDrawables(this.getCompoundDrawables()[0], this.getCompoundDrawables()[1], imgCloseButton, this.getCompoundDrawables()[3]);
        }
    }

    void init() {

    	// setCompoundDrawables draws using each drawable's bounds, so the bounds must be set
    	// before the first handleClearButton call.
    	imgCloseButton.setBounds(0, 0, imgCloseButton.getIntrinsicWidth(), imgCloseButton.getIntrinsicHeight());

        handleClearButton();

        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a finger lift acts. Returning false here and below lets EditText still
                // handle the touch for cursor placement and the keyboard.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // Touch on the clear button area clears the text
                if (event.getX() > ArbEditText.this.getWidth() - ArbEditText.this.getPaddingRight() - imgCloseButton.getIntrinsicWidth()) {
                    ArbEditText.this.setText("");
                }
                return false;
            }
        });

        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ArbEditText.this.handleClearButton();
            }

        	@Override
			public void afterTextChanged(Editable editable) {
				// trim removes newlines only at the ends, so a newline inside the text stays;
				// enableCheck is restored in finally even if setText throws.
				if (ArbEditText.this.getText().toString().indexOf("\n") >= 0 && enableCheck) {
					enableCheck = false;
					try {
						ArbEditText.this.setText(ArbEditText.this.getText().toString().trim());
					} finally {
						enableCheck = true;
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
        });
    }
    
}
