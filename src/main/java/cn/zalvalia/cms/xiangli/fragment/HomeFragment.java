/*
 * Builds the home screen's tab strip and pager from a category list fetched from the home
 * categories endpoint. If the reply is empty or the request fails, it uses a fixed set of five
 * categories instead. initView inflates fragment_home once and calls initData; a successful reply
 * is cached in the list field and passed to createView, while a failure goes to initDefaultTabs.
 * Both builders make one page per category: the first is a FirstFragment that can write text into
 * the search box, and each later one is a SecondFragment given the category name and id. The pages
 * and titles go into MyPagerAdapter, which the SlidingTabLayout follows through setViewPager.
 */
package cn.zalvalia.cms.xiangli.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.LoginActivity;
import cn.zalvalia.cms.xiangli.activity.MessageActivity;
import cn.zalvalia.cms.xiangli.activity.NewSearchActivity;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.Category;
import cn.zalvalia.cms.xiangli.databinding.FragmentHomeBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uwant.com.mylibrary.bean.request.CommonListBeanBase;
import uwant.com.mylibrary.utils.ToastUtils;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set to this instance on each initView call.
     */
    HomeFragment homeFragment;
    public static final String LOG = "qhz";
    /**
     * Tab strip taken from the layout's mytab view. It is assigned only when the tabs are built,
     * so it is null before then.
     */
    public SlidingTabLayout tabLayout;
    ViewPager myviewPager;
    View rootView;

    FragmentHomeBinding fragmentHomeBinding;

    public View initView() {
        homeFragment = this;
        // Inflating and fetching happen only when no view has been kept yet; later calls return
        // the same view with its tabs already in place.
        if (rootView != null) {
            return rootView;
        } else {
            rootView = View.inflate(getActivity(), R.layout.fragment_home, null);
            fragmentHomeBinding = DataBindingUtil.bind(rootView);
            // Click events from the layout, such as the message button, are routed to onClick.
            fragmentHomeBinding.setEvents(this);
            initData();
            return rootView;
        }
    }

    /**
     * 请求服务器获取分类信息
     */
    List<Category> list = null;

    /**
     * Uses cached categories if present, otherwise fetches them. A null body or an error falls
     * back to initDefaultTabs.
     */
    private void initData() {
        if (list != null) {
            createView(list);
        } else {


            // The request carries no query parameters, only the stored token.
            Map<String, String> map = new HashMap<>();
            ApiManager.Get("https://api.shop.example/api/home/categories", map, new MyCallBack<CommonListBeanBase<Category>>() {
                @Override
                public void onSuccess(CommonListBeanBase<Category> result) {

                    // A missing body still gives a usable screen, built from the fixed categories.
                    if (result == null || result.getResult() == null) {

                        initDefaultTabs();
                        return;
                    }

                    if (result != null && result.getResult() != null) {

                        // Cached before the tabs are built, so a later initData call skips the
                        // network.
                        list = result.getResult();
                        createView(result.getResult());


                    } else {
                        initDefaultTabs();
                    }

                }

                @Override
                public void onError(String message) {
                    // The fixed tabs are built before the error toast, so the pager has pages even
                    // when the request fails.
                    initDefaultTabs();
                    ToastUtils.showToast(getContext(), message);


                }

                @Override
                protected void relogin(String token) {
                    // A new token is saved; an empty one sends the user to LoginActivity.
                    if (!TextUtils.isEmpty(token)) {
                        MyApplication.getInstance().setToken(getContext(), token);
                    } else {
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    }

                }
            }, MyApplication.getInstance().getToken());
        }

    }


    /**
     * Fixed categories used when the server gives none. The five entries go through the same
     * page-building loop as server categories in createView. The first entry becomes the
     * FirstFragment page by position, so its id is not passed on.
     */
    private void initDefaultTabs() {
        List<Category> categories = new ArrayList<>();
        Category jingxuan = new Category();

        jingxuan.setId(0L);
        jingxuan.setName("精选");
        categories.add(jingxuan);
        Category caiNiXiHuan = new Category();
        caiNiXiHuan.setId(888L);
        caiNiXiHuan.setName("猜你喜欢");
        categories.add(caiNiXiHuan);
        Category meizhuang = new Category();
        meizhuang.setId(4L);
        meizhuang.setName("美妆");
        categories.add(meizhuang);
        Category nanzhuang = new Category();
        nanzhuang.setId(2L);
        nanzhuang.setName("男装");
        categories.add(nanzhuang);
        Category neiyi = new Category();
        neiyi.setId(3L);
        neiyi.setName("内衣");
        categories.add(neiyi);
        tabLayout = fragmentHomeBinding.mytab;
        myviewPager = fragmentHomeBinding.myviewPager;
        ArrayList<Fragment> list = new ArrayList<>();
        // titles runs parallel to the fragment list: index i holds the tab label for page i.
        String[] titles = new String[categories.size()];
        // 把名称添加到集合中
        for (int i = 0; i < categories.size(); i++) {
            Category category = categories.get(i);
            titles[i] = category.getName();
            // Position 0 always becomes the FirstFragment page, and its category id is not given
            // to it.
            if (i == 0) {
                //把列表项添加到集合中
                FirstFragment firstFragment = new FirstFragment();

                firstFragment.setOnFragmentInteractionListener(new FirstFragment.OnFragmentInteractionListener() {
                    @Override
                    public void setSearchKeyText(String data) {
                        // Text sent up by FirstFragment is shown in the search box.
                        if (fragmentHomeBinding.searchKey != null) {

                            fragmentHomeBinding.searchKey.setText(data);
                        }
                    }
                });
                list.add(firstFragment);
            } else {
                // Later pages get the category name and its id as a string; for example, id 4
                // becomes "4".
                list.add(new SecondFragment(categories.get(i).getName(), categories.get(i).getId() + ""));
            }
        }

        // getChildFragmentManager makes the pages children of this fragment rather than of the
        // activity.
        myviewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), list, titles));

        // The pager already has its adapter here, so the strip can read the page count and titles
        // from it.
        tabLayout.setViewPager(myviewPager);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                View v = tabLayout.getChildAt(position);


            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Builds the same page layout as initDefaultTabs, but from the categories passed in. An empty
     * list yields an empty pager and no tabs.
     */
    private void createView(List<Category> list) {
        tabLayout = fragmentHomeBinding.mytab;
        myviewPager = fragmentHomeBinding.myviewPager;
        ArrayList<Fragment> arrayList = new ArrayList<>();
        String[] titles = new String[list.size()];
        // 把名称添加到集合中
        for (int i = 0; i < list.size(); i++) {
            Category category = list.get(i);
            titles[i] = category.getName();
            if (i == 0) {
                //把列表项添加到集合中
                FirstFragment firstFragment = new FirstFragment();

                firstFragment.setOnFragmentInteractionListener(new FirstFragment.OnFragmentInteractionListener() {
                    @Override
                    public void setSearchKeyText(String data) {
                        if (fragmentHomeBinding.searchKey != null) {

                            fragmentHomeBinding.searchKey.setText(data);
                        }
                    }
                });
                arrayList.add(firstFragment);
            } else {
                arrayList.add(new SecondFragment(list.get(i).getName(), list.get(i).getId() + ""));
            }
        }

        myviewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), arrayList, titles));

        tabLayout.setViewPager(myviewPager);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                View v = tabLayout.getChildAt(position);


            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Tapping the search box opens the search screen. Only tabs built here get this handler,
        // not those from initDefaultTabs.
        fragmentHomeBinding.searchKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), NewSearchActivity.class));
            }
        });


    }

    //  ViewPager适配器
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<Fragment> mFagments;
        String[] mTitles;

        /**
         * Keeps the given page list and titles by reference. The builders fill both to the same
         * length, so getCount and getPageTitle agree for every position.
         */
        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
            super(fm);
            this.mFagments = fragments;
            this.mTitles = titles;
        }

        @Override
        public int getCount() {
            return mFagments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return mFagments.get(position);
        }
    }


    @Override
    public void onClick(View v) {
        // Only the message button is handled; other ids fall through with no action.
        switch (v.getId()) {

            case R.id.message:
                // No stored token means the user is not signed in, so they go to LoginActivity
                // instead of MessageActivity.
                if (TextUtils.isEmpty(MyApplication.getInstance().getToken())) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {

                    startActivity(new Intent(getContext(), MessageActivity.class));
                }
                break;
        }


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }
}
