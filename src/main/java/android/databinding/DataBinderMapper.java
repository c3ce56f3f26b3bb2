/*
 * Maps Android data-binding layouts to their binding classes in three ways: from a layout resource
 * id to a binding over a view, from a root view's string tag to a layout id, and from a small
 * integer id to a bindable property name. A caller holding only a tagged root view can pass its
 * tag to getLayoutId and then pass the resulting id and the view to getDataBinder. getDataBinder
 * hands the view to the matching binding class's static bind method. Lookups that find no match
 * return null or 0 instead of throwing. The property names sit in a nested holder class and are
 * looked up by array position.
 */
package android.databinding;

import android.view.View;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.databinding.ActivityAlbumBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivityAliWebBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivityBindAlipayBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivityDrtjBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivityDuiHuanBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivityDuiHuanReportBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivityInviteBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivityLoginBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivityMeiTuanDaZhongBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivityMessageBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivityModuleBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivityMyCollectionBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivityMyReportBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivityMyZuJiBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivityNewSearchBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivityNewTiXianBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivityOrderBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivityPersonDataBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivityProductBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivityQianDaoBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivitySearchBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivitySearchResultBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivityShareBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivityShengQianBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivityShouRuDetailBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivityTiXianBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivityTiXianDetailBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivityTuanDuiBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivityTuanDuiSearchBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivityUpdateDataBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivityUserBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivityWebBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivityXianShiBinding;
import cn.zalvalia.cms.xiangli.databinding.ActivityZhuanJiBinding;
import cn.zalvalia.cms.xiangli.databinding.AlbumHeadBinding;
import cn.zalvalia.cms.xiangli.databinding.CJRKFragmentBinding;
import cn.zalvalia.cms.xiangli.databinding.EmptyActivityBinding;
import cn.zalvalia.cms.xiangli.databinding.EmptyBinding;
import cn.zalvalia.cms.xiangli.databinding.FirstFragmentHeaderBinding;
import cn.zalvalia.cms.xiangli.databinding.FragmentActivityBinding;
import cn.zalvalia.cms.xiangli.databinding.FragmentFirstBinding;
import cn.zalvalia.cms.xiangli.databinding.FragmentFxNewBinding;
import cn.zalvalia.cms.xiangli.databinding.FragmentHbBinding;
import cn.zalvalia.cms.xiangli.databinding.FragmentHomeBinding;
import cn.zalvalia.cms.xiangli.databinding.FragmentProductBinding;
import cn.zalvalia.cms.xiangli.databinding.FragmentSecondBinding;
import cn.zalvalia.cms.xiangli.databinding.ItemDrtjListBinding;
import cn.zalvalia.cms.xiangli.databinding.ItemHeadGridBinding;
import cn.zalvalia.cms.xiangli.databinding.ItemHotProdListBinding;
import cn.zalvalia.cms.xiangli.databinding.ItemImageBinding;
import cn.zalvalia.cms.xiangli.databinding.ItemOrderListBinding;
import cn.zalvalia.cms.xiangli.databinding.ItemProdListBinding;
import cn.zalvalia.cms.xiangli.databinding.ItemSearchBottomBinding;
import cn.zalvalia.cms.xiangli.databinding.ItemSearchTopBinding;
import cn.zalvalia.cms.xiangli.databinding.ItemShListBinding;
import cn.zalvalia.cms.xiangli.databinding.ItemShareImageBinding;
import cn.zalvalia.cms.xiangli.databinding.ItemSpecialBinding;
import cn.zalvalia.cms.xiangli.databinding.ItemSrListBinding;
import cn.zalvalia.cms.xiangli.databinding.JxtjFragmentBinding;
import cn.zalvalia.cms.xiangli.databinding.LXFragmentItemBinding;
import cn.zalvalia.cms.xiangli.databinding.MeFragmentBinding;
import cn.zalvalia.cms.xiangli.databinding.ModuleHeadviewBinding;
import cn.zalvalia.cms.xiangli.databinding.NewFirstFragmentBinding;
import cn.zalvalia.cms.xiangli.databinding.NewHeaderMainBinding;
import cn.zalvalia.cms.xiangli.databinding.ReportMoneyItemBinding;
import cn.zalvalia.cms.xiangli.databinding.SHQFragmentBinding;
import cn.zalvalia.cms.xiangli.databinding.SQFragmentBinding;
import cn.zalvalia.cms.xiangli.databinding.XianShiFragmentBinding;
import cn.zalvalia.cms.xiangli.databinding.XiaoShouFragmentBinding;

import uwant.com.mylibrary.databinding.ImagedetailDistinctBinding;

/**
 * Holds no per-instance state, since its only field is a static constant, so every instance gives
 * the same answers and the public constructor does nothing. Being package-private, it is reachable
 * only from classes in the same package.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 21;
  public DataBinderMapper() {
  }
  /**
   * Selects a binding class by layoutId and returns whatever that class's static bind method
   * returns for the view and bindingComponent. Both arguments pass through unchanged and are not
   * inspected here, so reading the view hierarchy and applying the component is left to bind.
   * Pairing a view with the id of a different layout hands it to the wrong binding class.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Never assigned after this, so it only supplies the null returned when no case matches.
    ViewDataBinding binding = null;
    // Cases are listed by layout name, and that order has no effect because Java allows no two
    // case labels to be equal, so at most one can match layoutId.
    switch(layoutId) {
      // Every case follows one pattern: the layout id constant selects the binding class of the
      // same name, which is bound and returned at once, so no case falls through to the next. This
      // switch and the one in getLayoutId must be kept in step, because a tag that getLayoutId
      // resolves only leads to a binding if this switch has a case for the resulting id.
      case R.layout.activity_album: {
        return ActivityAlbumBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_ali_web: {
        return ActivityAliWebBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_bind_alipay: {
        return ActivityBindAlipayBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_drtj: {
        return ActivityDrtjBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_dui_huan: {
        return ActivityDuiHuanBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_dui_huan_report: {
        return ActivityDuiHuanReportBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_invite: {
        return ActivityInviteBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_login: {
        return ActivityLoginBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_mei_tuan_da_zhong: {
        return ActivityMeiTuanDaZhongBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_message: {
        return ActivityMessageBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_module: {
        return ActivityModuleBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_my_collection: {
        return ActivityMyCollectionBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_my_report: {
        return ActivityMyReportBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_my_zu_ji: {
        return ActivityMyZuJiBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_new_search: {
        return ActivityNewSearchBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_new_ti_xian: {
        return ActivityNewTiXianBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_order: {
        return ActivityOrderBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_person_data: {
        return ActivityPersonDataBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_product: {
        return ActivityProductBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_qian_dao: {
        return ActivityQianDaoBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_search: {
        return ActivitySearchBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_search_result: {
        return ActivitySearchResultBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_share: {
        return ActivityShareBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_sheng_qian: {
        return ActivityShengQianBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_shou_ru_detail: {
        return ActivityShouRuDetailBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_ti_xian: {
        return ActivityTiXianBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_ti_xian_detail: {
        return ActivityTiXianDetailBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_tuan_dui: {
        return ActivityTuanDuiBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_tuan_dui_search: {
        return ActivityTuanDuiSearchBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_update_data: {
        return ActivityUpdateDataBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_user: {
        return ActivityUserBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_web: {
        return ActivityWebBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_xian_shi: {
        return ActivityXianShiBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_zhuan_ji: {
        return ActivityZhuanJiBinding.bind(view, bindingComponent);
      }
      case R.layout.album_head: {
        return AlbumHeadBinding.bind(view, bindingComponent);
      }
      case R.layout.c_j_r_k_fragment: {
        return CJRKFragmentBinding.bind(view, bindingComponent);
      }
      // empty and empty_activity are separate resources with separate binding classes, and since
      // Java rejects duplicate case labels their ids must differ.
      case R.layout.empty: {
        return EmptyBinding.bind(view, bindingComponent);
      }
      case R.layout.empty_activity: {
        return EmptyActivityBinding.bind(view, bindingComponent);
      }
      case R.layout.first_fragment_header: {
        return FirstFragmentHeaderBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_activity: {
        return FragmentActivityBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_first: {
        return FragmentFirstBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_fx_new: {
        return FragmentFxNewBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_hb: {
        return FragmentHbBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_home: {
        return FragmentHomeBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_product: {
        return FragmentProductBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_second: {
        return FragmentSecondBinding.bind(view, bindingComponent);
      }
      // This id comes from the other package's R class rather than the app's. It is accepted as a
      // case label only because it is a compile-time constant, and it must not equal any app
      // layout id here, because duplicate labels do not compile.
      case uwant.com.mylibrary.R.layout.imagedetail_distinct: {
        return ImagedetailDistinctBinding.bind(view, bindingComponent);
      }
      case R.layout.item_drtj_list: {
        return ItemDrtjListBinding.bind(view, bindingComponent);
      }
      case R.layout.item_head_grid: {
        return ItemHeadGridBinding.bind(view, bindingComponent);
      }
      case R.layout.item_hot_prod_list: {
        return ItemHotProdListBinding.bind(view, bindingComponent);
      }
      case R.layout.item_image: {
        return ItemImageBinding.bind(view, bindingComponent);
      }
      case R.layout.item_order_list: {
        return ItemOrderListBinding.bind(view, bindingComponent);
      }
      case R.layout.item_prod_list: {
        return ItemProdListBinding.bind(view, bindingComponent);
      }
      case R.layout.item_search_bottom: {
        return ItemSearchBottomBinding.bind(view, bindingComponent);
      }
      case R.layout.item_search_top: {
        return ItemSearchTopBinding.bind(view, bindingComponent);
      }
      case R.layout.item_sh_list: {
        return ItemShListBinding.bind(view, bindingComponent);
      }
      case R.layout.item_share_image: {
        return ItemShareImageBinding.bind(view, bindingComponent);
      }
      case R.layout.item_special: {
        return ItemSpecialBinding.bind(view, bindingComponent);
      }
      case R.layout.item_sr_list: {
        return ItemSrListBinding.bind(view, bindingComponent);
      }
      case R.layout.jxtj_fragment: {
        return JxtjFragmentBinding.bind(view, bindingComponent);
      }
      case R.layout.l_x_fragment_item: {
        return LXFragmentItemBinding.bind(view, bindingComponent);
      }
      case R.layout.me_fragment: {
        return MeFragmentBinding.bind(view, bindingComponent);
      }
      case R.layout.module_headview: {
        return ModuleHeadviewBinding.bind(view, bindingComponent);
      }
      case R.layout.new_first_fragment: {
        return NewFirstFragmentBinding.bind(view, bindingComponent);
      }
      case R.layout.new_header_main: {
        return NewHeaderMainBinding.bind(view, bindingComponent);
      }
      case R.layout.report_money_item: {
        return ReportMoneyItemBinding.bind(view, bindingComponent);
      }
      case R.layout.s_h_q_fragment: {
        return SHQFragmentBinding.bind(view, bindingComponent);
      }
      case R.layout.s_q_fragment: {
        return SQFragmentBinding.bind(view, bindingComponent);
      }
      case R.layout.xian_shi_fragment: {
        return XianShiFragmentBinding.bind(view, bindingComponent);
      }
      case R.layout.xiao_shou_fragment: {
        return XiaoShouFragmentBinding.bind(view, bindingComponent);
      }
    }
    // Reached only when layoutId matched no case, for instance the 0 that getLayoutId returns for
    // an unknown tag, so callers must handle a null result.
    return binding;
  }
  /**
   * Overload for content made of several root views; it returns null for every layoutId, so a
   * caller gets no binding from it for any layout listed above.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  /**
   * Resolves a root view's tag of the form layout/<name>_0 to that layout's resource id, or to 0
   * when the tag is null or unknown. It first switches on the tag's String.hashCode, so each tag
   * is narrowed by an integer switch instead of a chain of string comparisons, and then confirms
   * with equals. Only the _0 suffix is recognised, so a tag such as layout/empty_1 passes no
   * equals check and yields 0.
   */
  int getLayoutId(String tag) {
    // Guards the hashCode call below, which would throw NullPointerException on a null tag, so a
    // view with no tag gets 0 just like one with an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Each case value is meant to be the hash of the one tag its equals check names, so any change
    // to a tag's text needs its case constant recomputed with String.hashCode, or that case is
    // never reached.
    final int code = tag.hashCode();
    // Case values are sorted ascending. That does not affect which case runs; it only makes it
    // easy to find where a new tag's hash belongs.
    switch(code) {
      case -2135914109: {
        // Different strings can share a hash code, so this equals check stops a colliding tag from
        // being taken for this layout.
        if(tag.equals("layout/item_special_0")) {
          return R.layout.item_special;
        }
        // A hash match with a different string breaks out of the switch without trying other cases
        // and ends at the final return 0. No two cases share a value, so no other case could have
        // matched anyway.
        break;
      }
      case -2119805979: {
        if(tag.equals("layout/item_image_0")) {
          return R.layout.item_image;
        }
        break;
      }
      case -1905502996: {
        if(tag.equals("layout/activity_my_zu_ji_0")) {
          return R.layout.activity_my_zu_ji;
        }
        break;
      }
      case -1897204585: {
        if(tag.equals("layout/activity_my_collection_0")) {
          return R.layout.activity_my_collection;
        }
        break;
      }
      case -1873638930: {
        if(tag.equals("layout/activity_ti_xian_0")) {
          return R.layout.activity_ti_xian;
        }
        break;
      }
      case -1808166140: {
        if(tag.equals("layout/module_headview_0")) {
          return R.layout.module_headview;
        }
        break;
      }
      case -1786686828: {
        if(tag.equals("layout/activity_order_0")) {
          return R.layout.activity_order;
        }
        break;
      }
      case -1677150059: {
        if(tag.equals("layout/fragment_hb_0")) {
          return R.layout.fragment_hb;
        }
        break;
      }
      case -1639551398: {
        if(tag.equals("layout/activity_web_0")) {
          return R.layout.activity_web;
        }
        break;
      }
      case -1593920369: {
        if(tag.equals("layout/fragment_second_0")) {
          return R.layout.fragment_second;
        }
        break;
      }
      case -1499986571: {
        if(tag.equals("layout/activity_album_0")) {
          return R.layout.activity_album;
        }
        break;
      }
      case -1479149500: {
        if(tag.equals("layout/activity_ti_xian_detail_0")) {
          return R.layout.activity_ti_xian_detail;
        }
        break;
      }
      case -1393406685: {
        if(tag.equals("layout/activity_new_search_0")) {
          return R.layout.activity_new_search;
        }
        break;
      }
      case -1391276376: {
        if(tag.equals("layout/activity_module_0")) {
          return R.layout.activity_module;
        }
        break;
      }
      case -1375868423: {
        if(tag.equals("layout/activity_ali_web_0")) {
          return R.layout.activity_ali_web;
        }
        break;
      }
      case -1325310118: {
        if(tag.equals("layout/activity_search_result_0")) {
          return R.layout.activity_search_result;
        }
        break;
      }
      case -1313951655: {
        if(tag.equals("layout/first_fragment_header_0")) {
          return R.layout.first_fragment_header;
        }
        break;
      }
      case -1188505303: {
        if(tag.equals("layout/report_money_item_0")) {
          return R.layout.report_money_item;
        }
        break;
      }
      case -1180323738: {
        if(tag.equals("layout/activity_update_data_0")) {
          return R.layout.activity_update_data;
        }
        break;
      }
      case -1148235404: {
        if(tag.equals("layout/new_first_fragment_0")) {
          return R.layout.new_first_fragment;
        }
        break;
      }
      case -1124633110: {
        if(tag.equals("layout/fragment_activity_0")) {
          return R.layout.fragment_activity;
        }
        break;
      }
      case -1115993926: {
        if(tag.equals("layout/fragment_home_0")) {
          return R.layout.fragment_home;
        }
        break;
      }
      case -1012136680: {
        if(tag.equals("layout/new_header_main_0")) {
          return R.layout.new_header_main;
        }
        break;
      }
      case -974998641: {
        if(tag.equals("layout/activity_new_ti_xian_0")) {
          return R.layout.activity_new_ti_xian;
        }
        break;
      }
      case -827182333: {
        if(tag.equals("layout/item_drtj_list_0")) {
          return R.layout.item_drtj_list;
        }
        break;
      }
      case -822185555: {
        if(tag.equals("layout/activity_my_report_0")) {
          return R.layout.activity_my_report;
        }
        break;
      }
      case -810248102: {
        if(tag.equals("layout/activity_person_data_0")) {
          return R.layout.activity_person_data;
        }
        break;
      }
      case -729294362: {
        if(tag.equals("layout/activity_zhuan_ji_0")) {
          return R.layout.activity_zhuan_ji;
        }
        break;
      }
      case -640017210: {
        if(tag.equals("layout/activity_tuan_dui_search_0")) {
          return R.layout.activity_tuan_dui_search;
        }
        break;
      }
      case -613705324: {
        if(tag.equals("layout/l_x_fragment_item_0")) {
          return R.layout.l_x_fragment_item;
        }
        break;
      }
      case -509502825: {
        if(tag.equals("layout/s_h_q_fragment_0")) {
          return R.layout.s_h_q_fragment;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      case -155606011: {
        if(tag.equals("layout/activity_invite_0")) {
          return R.layout.activity_invite;
        }
        break;
      }
      case -147822038: {
        if(tag.equals("layout/xiao_shou_fragment_0")) {
          return R.layout.xiao_shou_fragment;
        }
        break;
      }
      case -147177434: {
        if(tag.equals("layout/album_head_0")) {
          return R.layout.album_head;
        }
        break;
      }
      case -103603313: {
        if(tag.equals("layout/activity_xian_shi_0")) {
          return R.layout.activity_xian_shi;
        }
        break;
      }
      case -67825715: {
        if(tag.equals("layout/activity_message_0")) {
          return R.layout.activity_message;
        }
        break;
      }
      case 50182021: {
        if(tag.equals("layout/activity_shou_ru_detail_0")) {
          return R.layout.activity_shou_ru_detail;
        }
        break;
      }
      case 101625572: {
        if(tag.equals("layout/activity_search_0")) {
          return R.layout.activity_search;
        }
        break;
      }
      case 182114432: {
        if(tag.equals("layout/activity_drtj_0")) {
          return R.layout.activity_drtj;
        }
        break;
      }
      case 206315549: {
        if(tag.equals("layout/activity_dui_huan_0")) {
          return R.layout.activity_dui_huan;
        }
        break;
      }
      case 210380151: {
        if(tag.equals("layout/empty_activity_0")) {
          return R.layout.empty_activity;
        }
        break;
      }
      case 320357045: {
        if(tag.equals("layout/activity_product_0")) {
          return R.layout.activity_product;
        }
        break;
      }
      case 329623890: {
        if(tag.equals("layout/item_sh_list_0")) {
          return R.layout.item_sh_list;
        }
        break;
      }
      case 332108631: {
        if(tag.equals("layout/activity_sheng_qian_0")) {
          return R.layout.activity_sheng_qian;
        }
        break;
      }
      case 454368099: {
        if(tag.equals("layout/activity_tuan_dui_0")) {
          return R.layout.activity_tuan_dui;
        }
        break;
      }
      case 480603992: {
        if(tag.equals("layout/activity_dui_huan_report_0")) {
          return R.layout.activity_dui_huan_report;
        }
        break;
      }
      case 542051557: {
        // The tag carries only the layout name and no package, so the name alone decides that this
        // tag maps to the other package's R id instead of an app id.
        if(tag.equals("layout/imagedetail_distinct_0")) {
          return uwant.com.mylibrary.R.layout.imagedetail_distinct;
        }
        break;
      }
      case 572892376: {
        if(tag.equals("layout/c_j_r_k_fragment_0")) {
          return R.layout.c_j_r_k_fragment;
        }
        break;
      }
      case 577858056: {
        if(tag.equals("layout/item_sr_list_0")) {
          return R.layout.item_sr_list;
        }
        break;
      }
      case 615779934: {
        if(tag.equals("layout/item_hot_prod_list_0")) {
          return R.layout.item_hot_prod_list;
        }
        break;
      }
      case 653739126: {
        if(tag.equals("layout/item_search_top_0")) {
          return R.layout.item_search_top;
        }
        break;
      }
      case 669294343: {
        if(tag.equals("layout/activity_user_0")) {
          return R.layout.activity_user;
        }
        break;
      }
      case 990662764: {
        if(tag.equals("layout/item_search_bottom_0")) {
          return R.layout.item_search_bottom;
        }
        break;
      }
      case 1021304039: {
        if(tag.equals("layout/item_order_list_0")) {
          return R.layout.item_order_list;
        }
        break;
      }
      case 1066634120: {
        if(tag.equals("layout/xian_shi_fragment_0")) {
          return R.layout.xian_shi_fragment;
        }
        break;
      }
      case 1086359822: {
        if(tag.equals("layout/fragment_fx_new_0")) {
          return R.layout.fragment_fx_new;
        }
        break;
      }
      case 1109444047: {
        if(tag.equals("layout/item_head_grid_0")) {
          return R.layout.item_head_grid;
        }
        break;
      }
      case 1257935636: {
        if(tag.equals("layout/activity_qian_dao_0")) {
          return R.layout.activity_qian_dao;
        }
        break;
      }
      case 1387964289: {
        if(tag.equals("layout/activity_mei_tuan_da_zhong_0")) {
          return R.layout.activity_mei_tuan_da_zhong;
        }
        break;
      }
      case 1424467141: {
        if(tag.equals("layout/item_share_image_0")) {
          return R.layout.item_share_image;
        }
        break;
      }
      case 1429929975: {
        if(tag.equals("layout/jxtj_fragment_0")) {
          return R.layout.jxtj_fragment;
        }
        break;
      }
      case 1474640613: {
        if(tag.equals("layout/activity_share_0")) {
          return R.layout.activity_share;
        }
        break;
      }
      // Tags are compared as whole strings, so layout/empty_0 never resolves to empty_activity, or
      // the reverse, even though one name begins with the other.
      case 1635246041: {
        if(tag.equals("layout/empty_0")) {
          return R.layout.empty;
        }
        break;
      }
      case 1735467235: {
        if(tag.equals("layout/me_fragment_0")) {
          return R.layout.me_fragment;
        }
        break;
      }
      case 1841202322: {
        if(tag.equals("layout/activity_bind_alipay_0")) {
          return R.layout.activity_bind_alipay;
        }
        break;
      }
      case 1893848246: {
        if(tag.equals("layout/fragment_product_0")) {
          return R.layout.fragment_product;
        }
        break;
      }
      case 1959615440: {
        if(tag.equals("layout/item_prod_list_0")) {
          return R.layout.item_prod_list;
        }
        break;
      }
      case 2023979104: {
        if(tag.equals("layout/s_q_fragment_0")) {
          return R.layout.s_q_fragment;
        }
        break;
      }
      case 2117168055: {
        if(tag.equals("layout/fragment_first_0")) {
          return R.layout.fragment_first;
        }
        break;
      }
    }
    // 0 means no layout: Android resource ids are never 0, so this value cannot be mistaken for a
    // real layout, and getDataBinder given 0 returns null.
    return 0;
  }
  /**
   * Turns a bindable property id into its name by using the id as an index into
   * InnerBrLookup.sKeys, so the valid ids are exactly the positions 0 to 17 of that array. For
   * example, id 14 returns "url" and id 0 returns "_all".
   */
  String convertBrIdToString(int id) {
    // Rejects negative ids and ids at or past the array length before indexing, so an out-of-range
    // id such as -1 or 18 returns null instead of throwing ArrayIndexOutOfBoundsException. This
    // bounds check is also the first place sKeys is read, so it is where the holder class is first
    // initialised.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Nested holder, so the array is built only when it is first needed. Java initialises a class on
   * the first access to its static field, which happens inside convertBrIdToString, not when
   * DataBinderMapper itself loads.
   */
  private static class InnerBrLookup {
    /**
     * An entry's position is its id, so the order must not change. Inserting or removing an entry
     * shifts every later id; for example, removing "events" at index 3 would make id 14 return
     * "xianshiviewmodel" instead of "url". Index 0 holds "_all", and the entries after it are in
     * alphabetical order.
     */
    static String[] sKeys = new String[]{
      "_all",
      "duihuan",
      "duihuanreport",
      "events",
      "meituanviewmodel",
      "myreport",
      "qiandao",
      "shouruviewmodel",
      "sqfragmentmodel",
      "tdsearchviewmodel",
      "tdviewmodel",
      "tixian",
      "tixiandetail",
      "tixianviewmodel",
      "url",
      "xianshiviewmodel",
      "xiaoshoufragmentviewmodel",
      "zujiviewmodel"};
  }
}
