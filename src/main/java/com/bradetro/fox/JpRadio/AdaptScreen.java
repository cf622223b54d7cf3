/*
 * Places Android views inside a RelativeLayout at positions and sizes given on a 320 by 480 base
 * grid, and scales drawable resources to that grid. Each add method converts x through
 * screenTransformW and y through screenTransformH, and most also convert the width through
 * screenTransformW and the height through screenTransformH. Each then builds
 * RelativeLayout.LayoutParams whose left and top margins are the converted x and y, and adds the
 * view to the given layout. The window size comes from MyRadioTab.windW and windH, which must be
 * set before any conversion. The Context is held in a static field shared by all instances.
 */
package com.bradetro.fox.JpRadio;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class AdaptScreen {

    /**
     * Static, so each new AdaptScreen replaces the Context used by every instance, including ones
     * created earlier.
     */
    static Context context;
    
    public AdaptScreen(Context contexts) {
        context = contexts;
    }

    /**
     * Decodes the resource, then scales it so its size becomes the grid size converted to screen
     * pixels. Example: with windW 640, a 50-pixel-wide image and Zoom_W 100, the target width is
     * 640*100/320 = 200 and the x scale is 200/50 = 4.0. If the resource cannot be decoded,
     * decodeResource returns null and getWidth throws NullPointerException.
     */
    @SuppressWarnings("deprecation")
    public Drawable zoom(int ResourcesId, int Zoom_W, int Zoom_H) {
        Resources res = context.getResources();
        Bitmap bt = BitmapFactory.decodeResource(res, ResourcesId);
        int w = bt.getWidth();
        int h = bt.getHeight();
        System.out.println("dsdssd:  " + w + "," + h);
        System.out.println("dsdssd:  " + Zoom_W + "," + Zoom_H);
        Zoom_W = screenTransformW(Zoom_W);
        Zoom_H = screenTransformH(Zoom_H);
        System.out.println("dddddd:  " + Zoom_W + "," + Zoom_H);
        // The float cast avoids integer division, which would turn any scale below 1 into 0.
        float sW = Zoom_W / (float) w;
        float sH = Zoom_H / (float) h;
        System.out.println("sassssss:  " + sW + "," + sH); 
        Matrix matrix = new Matrix();
        matrix.postScale(sW, sH);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bt, 0, 0, w, h, matrix, true);

        // The one-argument BitmapDrawable constructor is deprecated, which is what the suppression
        // on this method covers.
        return new BitmapDrawable(newbm);
    }
    
    //宽适应
    public int screenTransformW(int num){
        // Multiplying before dividing keeps precision until one final truncation: with windW 480,
        // 10 becomes 4800/320 = 15, whereas dividing 480/320 first would give 1*10 = 10.
        return MyRadioTab.windW*num/320;
    }
    //高适应
    public int screenTransformH(int num){
        // Same conversion for vertical values against a base height of 480; with windH 800, 48
        // becomes 38400/480 = 80.
        return MyRadioTab.windH*num/480;
    }

    
    /**
     * The background here is an ARGB color int, not a resource id as in addButton or addImageView.
     */
    @SuppressWarnings("deprecation")
    public void addLinearLayout(LinearLayout btn, int backColor,int w, int h, int x, int y,
            RelativeLayout relativeLayout) {
         w = screenTransformW(w);
        h = screenTransformH(h);
        x = screenTransformW(x);
        y = screenTransformH(y);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(w,
                h);
        btn.setBackgroundColor(backColor);
        lp1.leftMargin = x;
        lp1.topMargin = y;
        relativeLayout.addView(btn, lp1);
    }
    
    @SuppressWarnings("deprecation")
    public void addTextView(TextView btn, int backColor,int w, int h, int x, int y,
            RelativeLayout relativeLayout) {
        w = screenTransformW(w);
        h = screenTransformH(h);
        x = screenTransformW(x);
        y = screenTransformH(y);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(w,
                h);
        btn.setBackgroundColor(backColor);
        lp1.leftMargin = x;
        lp1.topMargin = y;
        relativeLayout.addView(btn, lp1);
    }

    @SuppressWarnings("deprecation")
    public void addImageButton(ImageButton btn, int back, int w, int h, int x, int y,
            RelativeLayout relativeLayout) {
        w = screenTransformW(w);
        h = screenTransformH(h);
        x = screenTransformW(x);
        y = screenTransformH(y);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(w,
                h);
        lp1.leftMargin = x;
        lp1.topMargin = y;
        btn.setBackgroundResource(back);
        relativeLayout.addView(btn, lp1);
    }
    
    @SuppressWarnings("deprecation")
    public void addImageView(ImageView btn, int back, int w, int h, int x, int y,
            RelativeLayout relativeLayout) {
        w = screenTransformW(w);
        h = screenTransformH(h);
        x = screenTransformW(x);
        y = screenTransformH(y);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(w,
                h);
        lp1.leftMargin = x;
        lp1.topMargin = y;
        btn.setBackgroundResource(back);
        relativeLayout.addView(btn, lp1);
    }

    @SuppressWarnings("deprecation")
    public void addButton(Button btn, int back, int w, int h, int x, int y,
            RelativeLayout relativeLayout) {
        w = screenTransformW(w);
        h = screenTransformH(h);
        x = screenTransformW(x);
        y = screenTransformH(y);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(w,
                h);
        lp1.leftMargin = x;
        lp1.topMargin = y;
        btn.setBackgroundResource(back);
        relativeLayout.addView(btn, lp1);
    }
    
    
    /**
     * Shrinks the converted box to the drawable's aspect ratio and centers the drawable along the
     * axis that was freed. Example: a 200 by 100 box and a 400 by 100 bitmap give forH =
     * 200*100/400 = 50 and p = (100-50)/2 = 25, so y moves down 25 and h becomes 50.
     */
    @SuppressWarnings("deprecation")
    public void addMyButton(Button btn, Drawable back, int w, int h, int x, int y,
            RelativeLayout relativeLayout) {
        w = screenTransformW(w);
        h = screenTransformH(h);
        x = screenTransformW(x);
        y = screenTransformH(y);
        try {
            System.out.println(" : " + w+","+h+","+x+","+y);
            // A drawable that is not a BitmapDrawable throws ClassCastException here, and a null
            // back throws NullPointerException on getBitmap. Both land in the catch, and the box
            // keeps its converted size.
            BitmapDrawable bd = (BitmapDrawable)back;
            Bitmap bm = bd.getBitmap();
            int bk_w = bm.getWidth();
            int bk_h = bm.getHeight();
            if(bk_w>bk_h){//图片的宽度大于高度
                // The product is computed as an int, multiplying by 1.0 makes the division
                // floating point, and the cast truncates the result toward zero.
                int forH = (int)((w*bk_h)*1.0 /bk_w);
                int p = Math.abs((h-forH)/2);
                y += p;
                h = forH;
                System.out.println("width > height: " + w+","+h+","+x+","+y+","+p);
            }else if(bk_w<bk_h){//图片的宽度小于高度
                int forW = (int)((h*bk_w)*1.0 /bk_h);
                int p = Math.abs((w-forW)/2);
                x += p;
                w = forW;
                System.out.println("width < height: " + w+","+h+","+x+","+y+","+p);
            }else{
                // For a square drawable the box shrinks to its shorter side and moves by half the
                // difference; for example, 200 by 100 gives p 50, w 100 and x plus 50.
                if(w != h){
                    int p = Math.abs((w-h)/2);
                    //把宽高较小的作为标准
                    if(w > h){
                        w = h;
                        x += p;
                    }else{
                        h = w;
                        y += p;
                    }
                    System.out.println("width = height: " + w+","+h+","+x+","+y+","+p);
                }
            }
        } catch (Exception e) {
            // 无法取得图片尺寸时按原尺寸处理
        }
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(w,h);
        lp1.leftMargin = x;
        lp1.topMargin = y;
        btn.setBackgroundDrawable(back);
        relativeLayout.addView(btn, lp1);
    }
    
    @SuppressWarnings("deprecation")
    public void addButtonLog(Button btn, int back, int w, int h, int x, int y,
            RelativeLayout relativeLayout) {
        w = screenTransformH(h);
        h = screenTransformH(h);
        x = screenTransformW(x);
        y = screenTransformH(y);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(w,
                h);
        lp1.leftMargin = x;
        lp1.topMargin = y;
        btn.setBackgroundResource(back);
        relativeLayout.addView(btn, lp1);
    }
    
    /**
     * Unlike the button methods, no background is set, so the view keeps whatever background it
     * already has.
     */
    @SuppressWarnings("deprecation")
    public void addEditText(EditText btn, int w, int h, int x, int y,
            RelativeLayout relativeLayout) {
        w = screenTransformW(w);
        h = screenTransformH(h);
        x = screenTransformW(x);
        y = screenTransformH(y);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(w,
                h);
        lp1.leftMargin = x;
        lp1.topMargin = y;
        relativeLayout.addView(btn, lp1);
    }
    
    public void addSeekBar(SeekBar btn,int w,int h,int x,int y,RelativeLayout relativeLayout){

        w = screenTransformW(w);
        h = screenTransformH(h);
        x = screenTransformW(x);
        y = screenTransformH(y);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(w, h);        
        lp1.leftMargin = x;
        lp1.topMargin = y;
        relativeLayout.addView(btn, lp1);       
    }
    public void addProgressBar(ProgressBar btn,int w,int h,int x,int y,
            RelativeLayout relativeLayout){
        w = screenTransformH(w);
        h = screenTransformH(h);
        x = screenTransformW(x);
        y = screenTransformH(y);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(w, h);        
        lp1.leftMargin = x;
        lp1.topMargin = y;
        relativeLayout.addView(btn, lp1);       
    }

    public void addWeb(WebView btn,int w,int h,int x,int y,
            RelativeLayout relativeLayout){
        w = screenTransformW(w);
        h = screenTransformH(h);
        x = screenTransformW(x);
        y = screenTransformH(y);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(w, h);        
        lp1.leftMargin = x;
        lp1.topMargin = y;
        relativeLayout.addView(btn, lp1);       
    }
    
}
