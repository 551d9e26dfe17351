/*
 * Shows a contract as a check box row in a multi-select list and keeps the selection in static
 * state that every holder shares. A position-to-checked map lets a row's state survive rebinding
 * and scrolling. Two parallel string lists collect the farmerId and id of each checked contract,
 * and callers read them through the static getters. The constructor resets this state for a new
 * list, initView restores a row from the map, and the check listener writes each user change back
 * into the map and both lists.
 */
package mobile.junong.admin.item;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import mobile.junong.admin.R;
import mobile.junong.admin.module.Contract;

public class ItemFrame extends BaseViewHolder<Contract> {

    @Bind(R.id.item_cb)
    CheckBox itemCb;
    private Contract item;

    /**
     * Static, so every holder and every caller sees one selection for the current list;
     * setIsSelected can replace the whole map.
     */
    private static HashMap<Integer, Boolean> isSelected;
    private boolean selectAll;

    private static ArrayList<String> farmer = new ArrayList<>();
    private static ArrayList<String> cid = new ArrayList<>();

    public ItemFrame(Activity activity, Object tag, boolean selectAll, int size) {
        super(View.inflate(activity, R.layout.app_item_cb, null));
        this.actionActivity = activity;
        this.actionTag = tag;

        this.selectAll = selectAll;

        // A new list (no map yet, or another size) replaces the shared selection map and empties both
        // id lists; holders made again for the same list keep them. Positions 0 to size-1 start unchecked.
        if (isSelected == null || isSelected.size() != size) {
        isSelected = new HashMap<Integer, Boolean>();
        for (int i = 0; i < size; i++) {
            getIsSelected().put(i, false);
        }

        farmer.clear();
        cid.clear();
        }
    }

    @Override
    public void initView(Contract contract, final int position) {
        item = contract;
        // Detaching the old listener first stops the setChecked calls below from writing into the
        // map and lists under this row's previous position and item.
        itemCb.setOnCheckedChangeListener(null);

        if (selectAll) {
            itemCb.setChecked(true);
        }
        itemCb.setText(contract.farmer + "|"
                + contract.contractNumber + "|"
                + contract.contractAcreage);

        // When the map has this position, its value overrides the selectAll check above; with size
        // 5, position 2 takes its stored state.
        if (getIsSelected().get(position) != null) {
            itemCb.setChecked(getIsSelected().get(position));
        }

        // The id lists follow the box as bound (全选 changes the map, then the rows are bound again).
        if (itemCb.isChecked() != cid.contains(item.id + "")) {
            if (itemCb.isChecked()) {
                farmer.add(item.farmerId + "");
                cid.add(item.id + "");
            } else {
                farmer.remove(item.farmerId + "");
                cid.remove(item.id + "");
            }
        }
        itemCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getIsSelected().put(position, isChecked);
                if (isChecked) {
                    farmer.add(item.farmerId + "");
                    cid.add(item.id + "");
                } else {
                    farmer.remove(item.farmerId + "");
                    cid.remove(item.id + "");
                }
            }
        });
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static ArrayList<String> getFarmer() {
        return farmer;
    }

    public static ArrayList getCid() {
        return cid;
    }

    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        ItemFrame.isSelected = isSelected;
    }
}
