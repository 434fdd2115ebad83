/*
 * Builds the detail page for one element passed in the intent: a picture, a heading saying what to
 * eat or do, numbered tips parsed from a delimited string, and a goods list. The tips and goods
 * panels switch through two tab labels. Data comes from CommonDao and GoodDao, and each is closed
 * right after reading. The header also has a share button that posts a text and an image through
 * SinaWeiboUtil once the user confirms.
 */
package com.zenverio.cycle.ui.health;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenverio.cycle.Constant;
import com.zenverio.cycle.R;
import com.zenverio.cycle.db.dao.CommonDao;
import com.zenverio.cycle.db.dao.GoodDao;
import com.zenverio.cycle.pojo.BeautyElement;
import com.zenverio.cycle.pojo.Element;
import com.zenverio.cycle.pojo.Good;
import com.zenverio.cycle.pojo.HealthElement;
import com.zenverio.cycle.service.NetWorkService;
import com.zenverio.cycle.ui.web.InfoWeb;
import com.zenverio.cycle.util.FileUtil;
import com.zenverio.cycle.util.ImgUtil;
import com.zenverio.cycle.util.SinaWeiboUtil;

import java.util.List;

/**
 * Detail screen for one Element. A "from" extra of Constant.FROM.HEALTH selects nutrient mode
 * (green, foods, supplements). Any other value, including a missing one, selects beauty mode (red,
 * methods, skin care). Below the text there are two tabs: tips and a goods list.
 */
public class H1_I1_InfoActivity extends Activity {
    private Context context;
    /**
     * Read once in onCreate, and every later branch compares it with Constant.FROM.HEALTH, so it
     * fixes the mode for the activity's lifetime.
     */
    private int fromFlag;

    LayoutInflater mInflater = null;

    LinearLayout llContent;
    ListView lvGoods;
    TextView tvTips;
    TextView tvGoods;

    List<Good> goods;

    Element element;

    /**
     * Tab background drawables: index 0 for the inactive tab, 1 for the active tab in nutrient
     * mode, 2 for the active tab in beauty mode.
     */
    final int[] kuais = new int[]{R.drawable.tipe_shape_gray,
            R.drawable.tipe_shape_green, R.drawable.tipe_shape_red};
    /**
     * Zero means not read yet, and setTipStyle loads the real colors on first use.
     */
    int colorWhite = 0;
    int colorGray = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h1_i1_info);
        context = this;

        fromFlag = getIntent().getIntExtra("from", 0);
        element = (Element) getIntent().getSerializableExtra("element");

        // initHead runs before the name is trimmed below. The header title therefore shows the
        // name as it arrived, while the share text, built later on click, uses the trimmed name.
        initHead();

        // H1_SuggestActivity adds the two-character prefix 补充 to nutrient names before passing
        // them here. Removing the first two characters recovers the plain name used by the
        // database lookups that follow.
        if (fromFlag == Constant.FROM.HEALTH)
            element.setName(element.getName().substring(2));

        //大图
        ((ImageView) findViewById(R.id.iv_health_element))
                .setImageBitmap(ImgUtil.getImg(context,
                        "elements/" + element.getImgPath()));
        //怎么做怎么吃
        CommonDao db = new CommonDao(context);
        String doTitle;
        String doContent;
        int colorId;
        String howContent;
        String goodTitle;
        //营养
        if (fromFlag == Constant.FROM.HEALTH) {
            doTitle = "吃什么";
            HealthElement nElement = db.getNutrientElement(element.getName());
            doContent = nElement.getFood();
            colorId = context.getResources().getColor(R.color.cycle_green);
            howContent = nElement.getNutritionExplain1();
            goodTitle = "营养品";
        }//美丽
        else {
            doTitle = "怎么做";
            BeautyElement bElement = db.getBeautyElement(element.getName());
            doContent = bElement.getBeautyExplain2();
            colorId = context.getResources().getColor(R.color.cycle_red);
            howContent = bElement.getBeautyExplain1();
            goodTitle = "护肤品";
        }
        // Both branches assign all five values before this point, so the database is needed only
        // once and is closed here.
        db.close();

        TextView doView = (TextView) findViewById(R.id.tv_health_do);
        doView.setTextColor(colorId);
        doView.setText(doTitle);
        ((TextView) findViewById(R.id.tv_health_food)).setText(doContent);
        tvTips = (TextView) findViewById(R.id.tv_info_tips);
        tvGoods = (TextView) findViewById(R.id.tv_info_goods);
        tvGoods.setText(goodTitle);

        lvGoods = (ListView) findViewById(R.id.lv_goods);
        // Needs lvGoods assigned just above and the element's name already trimmed, since the
        // goods query uses that name.
        initGoodList();

        // Each tab hides the other panel before showing its own, then restyles both labels.
        tvTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideGoods();
                showTips();
                setTipStyle(1);
            }
        });
        tvGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTips();
                showGoods();
                setTipStyle(2);
            }
        });

        //setHowDo
        setTips(howContent, colorId);
        // The tips tab is styled active at start; the goods list's initial visibility is left to
        // the layout.
        setTipStyle(1);
    }

    private void hideTips() {
        findViewById(R.id.element_content_layout).setVisibility(View.GONE);
    }

    private void showTips() {
        findViewById(R.id.element_content_layout).setVisibility(View.VISIBLE);
    }

    private void hideGoods() {
        lvGoods.setVisibility(View.GONE);
    }

    private void showGoods() {
        lvGoods.setVisibility(View.VISIBLE);
    }

    private void setTips(String howContent, int colorId) {
        // The inflater is created on the first call and reused afterwards.
        if (mInflater == null) mInflater = LayoutInflater.from(context);
        LinearLayout llHealthDetail = (LinearLayout) findViewById(R.id.ll_health_detail);

        // Entries are separated by "&", and each entry splits into title and body on a literal
        // "||", with the pipes escaped because split takes a regex. For "A||x&B||y" this adds two
        // rows titled "1. A" and "2. B" with bodies x and y. Every entry needs a "||" part, since
        // detail[1] is read for each one.
        String[] infos = howContent.split("&");
        for (int i = 0; i < infos.length; i++) {

            String[] detail = infos[i].split("\\|\\|");

            View tempView = mInflater.inflate(R.layout.h1_i102_tip_item, null);

            //显示Tips
            TextView tvTitle = (TextView) tempView
                    .findViewById(R.id.tv_tip_title);
            tvTitle.setText((i + 1) + ". " + detail[0]);
            tvTitle.setTextColor(colorId);

            ((TextView) tempView.findViewById(R.id.tv_tip_content))
                    .setText(detail[1]);
            // Rows are appended to whatever the container already holds, so calling this again
            // would add them a second time.
            llHealthDetail.addView(tempView);
        }
    }

    private void initGoodList() {
        String elementName = element.getName();

        //B族维生素特殊处理
        if (elementName.indexOf("维生素B") != -1) {
            elementName = "B族维生素";
        }

        GoodDao goodDao = new GoodDao(context);
        // The adapter holds this same list, so the click handler's goods.get(position) gives the
        // row that was tapped.
        goods = goodDao.queryGoodsByElement(elementName);
        goodDao.close();
        lvGoods.setAdapter(new H1_I101_GoodsAdapter(context, goods));

        lvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Before the product page opens, a NetWorkService is started with a task extra for
                // the click. The page itself opens in InfoWeb with the good's tuiguang URL and the
                // current mode.
                Intent i = new Intent();
                i.putExtra("task", "mobsavetaobaoclick");
                i.setClass(context, NetWorkService.class);
                context.startService(i);
                Good g = goods.get(position);

                Intent intent = new Intent();
                intent.putExtra("url", g.getTuiguang());
                intent.putExtra("from", fromFlag);
                intent.setClass(context, InfoWeb.class);
                context.startActivity(intent);
            }
        });
    }

    private void initHead() {

        ((TextView) findViewById(R.id.head_notice_1))
                .setText(element.getName());
        findViewById(R.id.home_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.home_setting).setVisibility(View.INVISIBLE);
        ImageView ivSina = (ImageView) findViewById(R.id.iv_sina);
        ivSina.setVisibility(View.VISIBLE);
        ivSina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing stops with a toast when FileUtil reports no SD card, since the image
                // path built below comes from FileUtil.getSharePath.
                if (!FileUtil.sdCardExist()) {
                    Toast.makeText(context, "SD卡不存在,不能进行分享!", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }

                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setMessage(getResources().getString(
                        R.string.show_2_weibo));
                // Not cancelable, so only the two buttons close the dialog.
                dialog.setCancelable(false);
                dialog.setPositiveButton("分享",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                String content;
                                // The two messages differ only in their prefix and wording:
                                // nutrient mode names the element as something to supplement,
                                // beauty mode as a skin-care tip.
                                if (fromFlag == Constant.FROM.HEALTH) {
                                    content = "#爱健康爱美丽#女性营养小贴士——补充"
                                            + element.getName()
                                            + "。（来自Android应用“女性周期建议”：http://www.app-site.example/shouji?showflag=8）";
                                } else {
                                    content = "#爱健康爱美丽#女性护肤小贴士——" + element.getName()
                                            + "。（来自Android应用“女性周期建议”：http://www.app-site.example/shouji?showflag=8）";
                                }
                                // The shared image is looked up in the share folder as "share_"
                                // followed by the element's image file name.
                                String imgpath = FileUtil.getSharePath(context)
                                        + "/share_" + element.getImgPath();
                                SinaWeiboUtil weiboUtil = new SinaWeiboUtil(
                                        H1_I1_InfoActivity.this);
                                weiboUtil.share(content, imgpath);

                            }
                        });
                dialog.setNegativeButton("不分享",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                dialog.create().show();
            }
        });
    }

    /*
     * 设置底部选择项样式
     */
    void setTipStyle(int what) {
        if (colorWhite == 0)
            colorWhite = getResources().getColor(R.color.white);
        if (colorGray == 0)
            colorGray = getResources().getColor(R.color.deep_gray);
        // The active background follows the mode: index 1 for nutrients, index 2 otherwise.
        int id = 0;
        if (fromFlag == Constant.FROM.HEALTH) {
            id = kuais[1];
        } else {
            id = kuais[2];
        }
        // A value of 1 marks the tips label active and the goods label gray, and 2 does the
        // reverse. Any other value leaves both unchanged.
        if (what == 1) {
            tvTips.setBackgroundResource(id);
            tvTips.setTextColor(colorWhite);
            tvGoods.setBackgroundResource(kuais[0]);
            tvGoods.setTextColor(colorGray);
        } else if (what == 2) {
            tvTips.setBackgroundResource(kuais[0]);
            tvTips.setTextColor(colorGray);
            tvGoods.setBackgroundResource(id);
            tvGoods.setTextColor(colorWhite);
        }
    }
}
