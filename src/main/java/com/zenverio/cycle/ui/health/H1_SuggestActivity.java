/*
 * Reads the user's cycle index, loads the matching Health or Beauty stage, and shows its title,
 * explanation and a time-span line. It then builds one ElementItem for each element named in the
 * stage. The stage record goes from loadingData to loadingElement, which resolves its element
 * names through CommonDao and hands the list to createElementsView. Tapping an item opens
 * H1_I1_InfoActivity with that element and the same mode flag.
 */
package com.zenverio.cycle.ui.health;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenverio.cycle.Constant;
import com.zenverio.cycle.R;
import com.zenverio.cycle.db.dao.CommonDao;
import com.zenverio.cycle.pojo.Beauty;
import com.zenverio.cycle.pojo.Element;
import com.zenverio.cycle.pojo.Health;
import com.zenverio.cycle.pojo.User;
import com.zenverio.cycle.util.DuringUtil;
import com.zenverio.cycle.widget.ElementItem;
import com.zenverio.cycle.widget.iface.ElementClickListener;

import java.util.List;

/**
 * Lists the elements suggested for the user's current cycle stage. A "from" of
 * Constant.FROM.HEALTH shows nutrients from the Health stage in green. Any other value, including
 * none, shows beauty points from the Beauty stage in red.
 */
public class H1_SuggestActivity extends Activity {

    private Context context;

    /**
     * Defaults to 0 when the intent has no extra, and the code treats that as beauty mode.
     */
    private int fromFlag;

    private ImageView ivLogo;
    TextView stageTitleView;
    TextView stageExplain;
    private TextView tvDuring;

    /**
     * Holds the list last loaded by loadingElement. createElementsView receives the list as a
     * parameter rather than reading this field.
     */
    private List<Element> elements;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.h1_health);
        context = this;

        fromFlag = getIntent().getIntExtra("from", 0);

        initHead();
        loadingData();
    }

    private void initHead() {
        int i;
        if (fromFlag == Constant.FROM.HEALTH) {
            i = R.string.head_yingyang;
        } else {
            i = R.string.head_beauty;
        }
        ((TextView) findViewById(R.id.head_notice_1)).setText(i);
        findViewById(R.id.home_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });
        findViewById(R.id.home_setting).setVisibility(View.INVISIBLE);
    }

    private void loadingData() {
        tvDuring = (TextView) findViewById(R.id.tv_health_during);
        ivLogo = (ImageView) findViewById(R.id.iv_health_logo);
        stageTitleView = (TextView) findViewById(R.id.tv_health_stage);
        stageExplain = (TextView) findViewById(R.id.tv_health_explain);

        int logoId;
        String stageTitle;
        String stageContent;
        int stageColor;
        String during;
        int duringColor;

        // The cycle index from this User selects which stage row CommonDao reads in either branch.
        User user = new User(context);

        if (fromFlag == Constant.FROM.HEALTH) {
            CommonDao cDao = new CommonDao(context);
            Health health = cDao.getHealthStage(user.getCycleIndex());
            cDao.close();

            logoId = R.drawable.icon_maru1;
            stageTitle = health.getName();
            stageContent = health.getExplain();
            stageColor = getResources().getColor(R.color.cycle_green);

            // The same DuringUtil call serves both modes with the flag passed along; here the
            // resulting text only differs in the color applied below.
            during = DuringUtil.getDuring2(user, fromFlag);
            duringColor = getResources().getColor(R.color.cycle_green_light);
            loadingElement(health);

        } else {

            CommonDao cDao = new CommonDao(context);
            Beauty beauty = cDao.getBeautyStage(user.getCycleIndex());
            cDao.close();

            logoId = R.drawable.icon_maru2;
            stageTitle = beauty.getName();
            stageContent = beauty.getProblem();
            stageColor = getResources().getColor(R.color.cycle_red);

            during = DuringUtil.getDuring2(user, fromFlag);
            duringColor = getResources().getColor(R.color.cycle_red_light);
            loadingElement(beauty);
        }

        tvDuring.setText(during);
        tvDuring.setTextColor(duringColor);

        ivLogo.setBackgroundResource(logoId);

        stageTitleView.setText(stageTitle);
        stageTitleView.setTextColor(stageColor);

        stageExplain.setText(stageContent);
    }

    /**
     * object must be a Health when fromFlag is HEALTH and a Beauty otherwise, or the cast throws.
     * Both source fields hold element names joined by "&", so "A&B" gives two lookups.
     */
    private void loadingElement(Object object) {

        if (fromFlag == Constant.FROM.HEALTH) {
            Health health = (Health) object;
            String[] es = health.getGetNutrition().split("&");
            CommonDao cDao = new CommonDao(context);
            elements = cDao.getHealthElements(es);
            cDao.close();

        } else {
            Beauty beauty = (Beauty) object;
            String[] es = beauty.getPoints().split("&");
            CommonDao cDao = new CommonDao(context);
            elements = cDao.getBeautyElements(es);
            cDao.close();

        }

        createElementsView(elements);

    }

    public void createElementsView(List<Element> elements) {

        LinearLayout healthSuggest = (LinearLayout) findViewById(R.id.ll_health_suggest);

        // The size is read once. The loop changes only the elements' names, never the list itself.
        int eSize = elements.size();

        for (int i = 0; i < eSize; i++) {
            Element tempElement = elements.get(i);
            ElementItem ei = new ElementItem(context);

            int colorId;
            String tempDo;
            if (fromFlag == Constant.FROM.HEALTH) {
                colorId = getResources().getColor(R.color.cycle_green);
                // 营养
                tempElement.setName("补充" + tempElement.getName());
                tempDo = context.getResources().getString(R.string.health_eat);
            } else {
                colorId = getResources().getColor(R.color.cycle_red);
                tempDo = context.getResources().getString(R.string.beauty_do);
            }
            ei.createElement(tempElement, colorId, tempDo);
            // The element is stored as the item's tag so the click listener can read back which
            // element was tapped.
            ei.setTag(tempElement);
            ei.setElementClick(new ElementClickListener() {

                @Override
                public void click(View v) {
                    // The element read from the tag still carries the prefixed name, which the
                    // detail screen expects to trim.
                    Element e = (Element) v.getTag();
                    // 跳到详细
                    Intent intent = new Intent();
                    intent.setClass(context, H1_I1_InfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("element", e);
                    intent.putExtra("from", fromFlag);
                    // The element travels in a Bundle as Serializable, and the detail screen reads
                    // it back with getSerializableExtra under the key "element".
                    intent.putExtras(bundle);
                    context.startActivity(intent);

                }
            });

            // Items are appended without clearing the container, so running this twice would list
            // every element twice.
            healthSuggest.addView(ei);
        }
    }

}
