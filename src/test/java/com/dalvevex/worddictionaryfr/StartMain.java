/*
 * Starts Main, lets the splash timer run for three seconds and renders the decor view into
 * target/main.png. The NATIVE graphics mode makes the drawing produce real pixels. print then
 * lists the text of every visible TextView.
 */
package com.dalvevex.worddictionaryfr;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: runs Main as Android does (mvn -q test -Dtest=StartMain), lets the splash timer
 * run, writes target/main.png and prints the texts shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain {

	@Test
	public void start() throws Exception {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
		View root = main.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, which is only known because setup() has
		// run.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/main.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		print(root);
	}

	private static void print(View view) {
		// An invisible view ends the walk for its whole subtree, so the text of children inside a
		// hidden layout is not printed.
		if (view.getVisibility() != View.VISIBLE)
			return;
		// TextView subclasses such as buttons and radio buttons are printed too.
		if (view instanceof TextView)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
