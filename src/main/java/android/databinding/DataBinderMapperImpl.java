/*
 * Maps six layout resource IDs and their root-view tags to binding classes, and maps
 * binding-variable indexes back to names. getDataBinder checks that the view's tag matches the one
 * expected for the requested layout before it builds the binding. getLayoutId does the reverse
 * lookup from tag to layout ID. convertBrIdToString reads a name table whose order matches the BR
 * constants.
 */
package android.databinding;

import android.view.View;

import com.zallario.fapi.wcpredictor.R;
import com.zallario.fapi.wcpredictor.databinding.DataListBinding;
import com.zallario.fapi.wcpredictor.databinding.ItemDayBinding;
import com.zallario.fapi.wcpredictor.databinding.ItemMatchBinding;
import com.zallario.fapi.wcpredictor.databinding.ItemTableHeaderBinding;
import com.zallario.fapi.wcpredictor.databinding.ItemTableNameBinding;
import com.zallario.fapi.wcpredictor.databinding.ItemTableRowBinding;

class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Every case has the same pattern: a missing tag throws RuntimeException, any other tag throws
    // IllegalArgumentException, and only an exact match builds the binding. For example,
    // R.layout.item_day with a view tagged "layout/item_day_0" yields an ItemDayBinding, but the
    // same view passed with R.layout.item_match fails with the item_match message.
    switch(layoutId) {
      case  R.layout.data_list:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/data_list_0".equals(tag)) {
          return new DataListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for data_list is invalid. Received: " + tag);
      }
      case  R.layout.item_day:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_day_0".equals(tag)) {
          return new ItemDayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_day is invalid. Received: " + tag);
      }
      case  R.layout.item_match:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_match_0".equals(tag)) {
          return new ItemMatchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_match is invalid. Received: " + tag);
      }
      case  R.layout.item_table_header:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_table_header_0".equals(tag)) {
          return new ItemTableHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_table_header is invalid. Received: " + tag);
      }
      case  R.layout.item_table_name:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_table_name_0".equals(tag)) {
          return new ItemTableNameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_table_name is invalid. Received: " + tag);
      }
      case  R.layout.item_table_row:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_table_row_0".equals(tag)) {
          return new ItemTableRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_table_row is invalid. Received: " + tag);
      }
    }
    // A layout ID outside the six cases gives null rather than an exception, so callers must
    // handle null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Multi-root layouts are not mapped, so this overload returns null for every layout ID.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, like an unknown tag, maps to 0, which is never a valid resource ID and so means
    // no match.
    if (tag == null) {
      return 0;
    }
    switch(tag) {
      case "layout/item_table_header_0": {
        return R.layout.item_table_header;
      }
      case "layout/item_match_0": {
        return R.layout.item_match;
      }
      case "layout/item_day_0": {
        return R.layout.item_day;
      }
      case "layout/item_table_name_0": {
        return R.layout.item_table_name;
      }
      case "layout/data_list_0": {
        return R.layout.data_list;
      }
      case "layout/item_table_row_0": {
        return R.layout.item_table_row;
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // The bounds check stops out-of-range ids from throwing: id 3 gives "match", while id 6 or -1
    // gives null.
    if(id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  private static class InnerBrLookup {
    /**
     * Positions must stay aligned with the BR constants (0 is "_all", 5 is "tableRow"), because
     * the id is used directly as the array index.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"day"
      ,"isLoading"
      ,"match"
      ,"tableName"
      ,"tableRow"};
  }
}
