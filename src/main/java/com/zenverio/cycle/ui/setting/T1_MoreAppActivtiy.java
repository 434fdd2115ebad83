/*
 * Shows a list of other apps fetched from a web service, and opens an app's link when its row is
 * tapped. onCreate sets up the header and the list listener, then calls getAppList, which shows a
 * progress dialog and starts AppListTask. The task fetches the JSON off the UI thread. On the UI
 * thread, onPostExecute fills the shared apps list and only then attaches ApplistAdapter. The
 * adapter and the click listener both read apps by position.
 */
package com.zenverio.cycle.ui.setting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenverio.cycle.R;
import com.zenverio.cycle.pojo.AppInfo;
import com.zenverio.cycle.util.WebUtil;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
*更多应用
**/

public class T1_MoreAppActivtiy extends Activity {

	/**
	 * Written only in onPostExecute on the UI thread, in the JSON array's order, so a list
	 * position is also an index into this list.
	 */
	List<AppInfo> apps = new ArrayList<AppInfo>();
	ProgressDialog progressDialog; 
	ListView lvApps;
	Context context;
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.t1_moreapp);
		// Kept as a field because the dialog, toasts, inflater and click listener all use it from
		// inner classes.
		context=this;
		initHead();
		lvApps=(ListView) findViewById(R.id.lv_moreapp_apps);
		lvApps.setOnItemClickListener(itemClick);
		
		getAppList();
		
	}
	private void initHead() {
		((TextView)findViewById(R.id.head_notice_1)).setText("更多APP");
		findViewById(R.id.home_setting).setVisibility(View.INVISIBLE);
		findViewById(R.id.home_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private AdapterView.OnItemClickListener itemClick=new AdapterView.OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
		    // The server's "ID" string itself becomes the view intent's URI, so that field must
		    // hold a full link.
		    Intent  i=new Intent(Intent.ACTION_VIEW,Uri.parse(apps.get(position).getAppID()));
		    context.startActivity(i);
			
		}
	};
	
	private void getAppList() {
		// Shown before the task starts and dismissed at the end of onPostExecute on every path.
		progressDialog  = ProgressDialog.show(context, null, "正在加载更多应用......");
		AppListTask listTask=new AppListTask();
		// The one-element array only satisfies the varargs; doInBackground ignores its params.
		listTask.execute(new String[1]);
	}
	
	/**
	 * 获取app列表
	 * 					
	 */
	class AppListTask extends AsyncTask<String, Integer, String> {
		@Override
		protected String doInBackground(String... params) {
			return WebUtil.getMoreAppJson();
		}
		@Override
		protected void onPostExecute(String result) {
			Log.v("get", result);
			// An empty string, or a body that fails to parse, counts as a failed fetch and shows
			// the toast.
			if(!"".equals(result)){
				try {
					// Expects {"data":{"list":[...]}}; a missing key or malformed text throws and
					// lands in the catch below.
					JSONArray jsons=  new JSONObject(result).getJSONObject("data").getJSONArray("list");
				      for (int i = 0; i < jsons.length(); i++) {
				    	  // getString throws on a missing field. Entries added before that stay in
				    	  // apps, but the adapter is never set, so the screen shows nothing.
				    	  AppInfo appInfo=new AppInfo(i, jsons.optJSONObject(i).getString("ID"), jsons.optJSONObject(i).getString("name"), jsons.optJSONObject(i).getString("picture"));
				    	  apps.add(appInfo);
					 }
				      // Attached once, after every entry is added, so getCount sees the full size
				      // from the start.
				      lvApps.setAdapter(new ApplistAdapter());
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(context, "加载失败!", Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(context, "加载失败!", Toast.LENGTH_SHORT).show();
			}
			progressDialog.dismiss();
			super.onPostExecute(result);
		}
	}
	
	
	/**
	 * applist列表适配器
	 * 					
	 */
	class ApplistAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return apps.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the AppInfo; callers needing the data use apps directly.
			return position;
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0; the click listener relies on position instead.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			// A new row is inflated once and its child views are cached in the tag. Recycled rows
			// reuse that holder instead of searching the view tree again.
			if (convertView == null){
				holder = new ViewHolder();
				convertView= LayoutInflater.from(context).inflate(R.layout.t101_moreapp_item, null); 
				holder.imageViewIcon=(ImageView) convertView.findViewById(R.id.iv_moreapp_icon);
				holder.title = (TextView) convertView.findViewById(R.id.tv_moreapp_name);
			
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			AppInfo currentApp=apps.get(position);
			
			holder.title.setText(currentApp.getAppName());
			
			// Starts loading the icon from its URL, with R.drawable.icon as the default drawable
			// and no completion callback.
			UrlImageViewHelper.setUrlDrawable(holder.imageViewIcon, currentApp.getAppIcon(), R.drawable.icon,null);
			
			return convertView;
		}
		public final class ViewHolder {
			public ImageView imageViewIcon;
			public TextView title;
		}
	}
}
