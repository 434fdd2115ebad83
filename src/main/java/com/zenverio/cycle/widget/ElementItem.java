/*
 * One clickable row that shows an Element. Either constructor inflates the row layout into this
 * LinearLayout and looks up its image and three text views. createElement fills those views from
 * an Element plus a caller-supplied colour and text, and installs a click handler. The handler
 * forwards the row click to whatever ElementClickListener is set when the click happens.
 */
package com.zenverio.cycle.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenverio.cycle.R;
import com.zenverio.cycle.pojo.Element;
import com.zenverio.cycle.util.ImgUtil;
import com.zenverio.cycle.widget.iface.ElementClickListener;

public class ElementItem extends LinearLayout {
    ImageView elementImg;
    TextView elementName;
    TextView elementEffect;
    TextView tempDo;
    Element e;
    Context context;
    ElementClickListener elementClickListener;

    public ElementItem(Context context) {
        super(context);
        this.context = context;
        // Attaching to this view makes the inflated widgets its children, so the findViewById
        // lookups in init can find them.
        LayoutInflater.from(context).inflate(R.layout.h101_health_item, this,
                true);
        init();
    }

    public ElementItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.h101_health_item, this,
                true);
        init();
    }

    private void init() {
        elementImg = (ImageView) findViewById(R.id.element_img);
        elementName = (TextView) findViewById(R.id.element_name);
        elementEffect = (TextView) findViewById(R.id.element_effect);
        tempDo = (TextView) findViewById(R.id.elemnet_do);
    }

    public void createElement(Element e, int colorId, String tempDoStr) {
        this.e = e;
        elementName.setText(e.getName());
        // The value goes straight to setTextColor, so it is used as a colour value rather than
        // resolved as a resource.
        elementName.setTextColor(colorId);
        elementEffect.setText(e.getEffect());
        tempDo.setText(tempDoStr);
        // The image file is read from the elements folder by the element's image path, then passed
        // through ImgUtil.getRCB before display.
        Bitmap bitmap = ImgUtil.getRCB(ImgUtil.getImg(context, "elements/" + e.getImgPath()), 25.0F);
        elementImg.setImageBitmap(bitmap);

        // The listener field is read only at click time, so setElementClick may come before or
        // after this call, as long as it comes before the first click. Calling createElement again
        // replaces the click handler.
        this.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                elementClickListener.click(v);
            }
        });
    }

    public Element getElement() {
        return e;
    }

    public void setElementClick(ElementClickListener eClick) {
        elementClickListener = eClick;
    }

}
