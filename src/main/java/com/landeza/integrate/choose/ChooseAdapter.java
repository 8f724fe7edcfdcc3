package com.landeza.integrate.choose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.landeza.integrate.util.ResourceUtil;

/**
 * 登录方式列表适配器
 */
public class ChooseAdapter extends BaseAdapter {

    private Context context;
    private ChooseView chooseView;
    private ChooseListener listener;
    private boolean itemClickEnable = true;
    private String[] ways;

    public ChooseAdapter(Context context, ChooseView chooseView) {
        this.context = context;
        this.chooseView = chooseView;
        ways = new String[]{
                context.getString(ResourceUtil.getStringId(context, "qq_login_way")),
                context.getString(ResourceUtil.getStringId(context, "wx_login_way"))};
    }

    public void setListener(ChooseListener listener) {
        this.listener = listener;
    }

    public void setItemClickEnable(boolean itemClickEnable) {
        this.itemClickEnable = itemClickEnable;
    }

    @Override
    public int getCount() {
        return ways.length;
    }

    @Override
    public Object getItem(int position) {
        return ways[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    ResourceUtil.getLayoutId(context, "third_login_item"), parent, false);
        }
        TextView name = convertView.findViewById(ResourceUtil.getId(context, "login_photo_name"));
        name.setText(ways[position]);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!itemClickEnable) {
                    return;
                }
                chooseView.dismiss();
                listener.onChoose(position);
            }
        });
        return convertView;
    }
}
