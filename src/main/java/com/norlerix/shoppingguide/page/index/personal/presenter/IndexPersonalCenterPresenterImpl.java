/*
 * Fills the personal center from one "personal" request. init binds the three tool grids to their
 * adapters and shows a skeleton. Each refresh then hides the skeleton and fills the user block,
 * the config picture and the three tool grids from the response, hiding any grid that has no
 * tools. The user block shows the response's user only when UserManager reports a login, and fixed
 * defaults otherwise.
 */
package com.norlerix.shoppingguide.page.index.personal.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app319480.R;
import com.dtk.lib_base.entity.PersonalBean;
import com.dtk.lib_view.imageview.ImageLoader;
import com.norlerix.shoppingguide.net.ApiClient;
import com.norlerix.shoppingguide.page.index.personal.IndexPersonalCenterView;
import com.norlerix.shoppingguide.user.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The personal center: the user's block (or the login / register text when logged out), points
 * and estimates, the config picture and the three tool grids, from the backend.
 */
public class IndexPersonalCenterPresenterImpl implements IndexPersonalCenterPresenter {
    private final IndexPersonalCenterView view;
    /**
     * One adapter per grid, made once and kept, so refresh only swaps the list and notifies.
     */
    private final ToolAdapter tkToolsAdapter = new ToolAdapter();
    private final ToolAdapter activitiesAdapter = new ToolAdapter();
    private final ToolAdapter toolsAdapter = new ToolAdapter();

    public IndexPersonalCenterPresenterImpl(IndexPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getTkToolsGrid().setAdapter(tkToolsAdapter);
        view.getActivityGrid().setAdapter(activitiesAdapter);
        view.getToolsGrid().setAdapter(toolsAdapter);
        view.getSkeletonRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void refresh() {
        ApiClient.<PersonalBean>get("personal", PersonalBean.class).subscribe(personal -> {
            // A null skeleton root is taken to mean the view is gone, and the response is dropped.
            if (view.getSkeletonRoot() == null) return;
            view.getSkeletonRoot().setVisibility(View.GONE);
            // Even if the response carries a user, a logged-out state shows the logged-out block.
            showUser(UserManager.getInstance().isLogin(view.getHostActivity()) ? personal.getUser() : null);
            // The config layout is hidden when the response has no picture.
            view.getConfigActBaseLayout().setVisibility(personal.getConfig_pic() == null ? View.GONE : View.VISIBLE);
            // Loads the picture into the config image with corner radius 5.
            ImageLoader.getInstance(view.getHostActivity()).loadWithRadius(personal.getConfig_pic(), view.getConfigActImage(), 5);
            showTools(view.getTkToolsBaseLayout(), tkToolsAdapter, personal.getTk_tools());
            showTools(view.getActivityBaseLayout(), activitiesAdapter, personal.getActivities());
            showTools(view.getToolsBaseLayout(), toolsAdapter, personal.getTools());
        }, error -> {
            // On failure only the skeleton is hidden, and the grids and user block keep their
            // previous content.
            if (view.getSkeletonRoot() != null) view.getSkeletonRoot().setVisibility(View.GONE);
        });
    }

    /** The signed-in user's block, or for null the logged-out one. */
    private void showUser(PersonalBean.User user) {
        // When logged out, the name text falls back to the fixed login/register label.
        view.getLoginRegister().setText(user == null ? "登录/注册" : user.getNick());
        Glide.with(view.getHostActivity()).load(user == null ? null : user.getLogo()).into(view.getUserLogo());
        // Signed only for a user whose isSigned is true, so a logged-out state counts as not
        // signed.
        boolean signed = user != null && user.isSigned();
        view.getSignInLayout().setVisibility(signed ? View.VISIBLE : View.GONE);
        view.getNotSignRemindLayout().setVisibility(signed ? View.GONE : View.VISIBLE);
        // When logged out, the signed remind is blank and the not-signed remind gets a fixed
        // prompt.
        view.getSignRemind().setText(user == null ? "" : user.getSign_remind());
        view.getNotSignRemindText().setText(user == null ? "签到领积分" : user.getSign_remind());
        // When logged out, points read "0" and both estimates read "0.00".
        view.getPointNumText().setText(user == null ? "0" : String.valueOf(user.getPoints()));
        view.getEstimateThisMonthText().setText(user == null ? "0.00" : user.getEstimate_this_month());
        view.getEstimateLastMonthText().setText(user == null ? "0.00" : user.getEstimate_last_month());
    }

    private static void showTools(LinearLayout base, ToolAdapter adapter, List<PersonalBean.Tool> list) {
        // A null list becomes an empty one, so the grid shows nothing and isEmpty below does not
        // fail. Otherwise the response's list itself is kept.
        adapter.tools = list == null ? new ArrayList<PersonalBean.Tool>() : list;
        adapter.notifyDataSetChanged();
        // For example, a response with no activities hides the activity base layout.
        base.setVisibility(adapter.tools.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** A tool grid: a picture and a title per tool. */
    private static class ToolAdapter extends BaseAdapter {
        /**
         * Starts empty so the grid can be drawn before the first refresh.
         */
        private List<PersonalBean.Tool> tools = new ArrayList<>();

        @Override
        public int getCount() {
            return tools.size();
        }

        @Override
        public Object getItem(int position) {
            return tools.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, so an item's id changes when the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled item view when one is given, and otherwise inflates a new one
            // without attaching it.
            View item = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personal_tool, parent, false);
            ((TextView) item.findViewById(R.id.tv_personal_tool)).setText(tools.get(position).getTitle());
            // The picture is loaded again each time a row is bound, including for reused views.
            Glide.with(parent.getContext()).load(tools.get(position).getPic())
                    .into((ImageView) item.findViewById(R.id.img_personal_tool));
            return item;
        }
    }
}
