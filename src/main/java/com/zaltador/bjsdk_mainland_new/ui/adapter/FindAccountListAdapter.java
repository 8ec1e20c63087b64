/*
 * Shows the accounts from the find-account request in a RecyclerView with single selection. The
 * selected adapter position is held in position, starting at -1. A tap moves the selection and
 * redraws only the old and new rows.
 */
package com.zaltador.bjsdk_mainland_new.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltador.bjsdk_mainland_new.model.entity.FindAccountInfo;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;

import java.util.List;

/**
 * 本设备登录过的账号列表，单选；getPosition() 为选中的位置，未选为 -1
 */
public class FindAccountListAdapter extends RecyclerView.Adapter<FindAccountListAdapter.AccountHolder> {

    private final List<FindAccountInfo> accountInfoList;
    private final Context context;
    private int position = -1;

    public FindAccountListAdapter(List<FindAccountInfo> accountInfoList, Context context) {
        this.accountInfoList = accountInfoList;
        this.context = context;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public AccountHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(ReflectResourceId.getLayoutId(context, "acct_find_account_item"), parent, false);
        return new AccountHolder(view);
    }

    @Override
    public void onBindViewHolder(final AccountHolder holder, int pos) {
        holder.name.setText(accountInfoList.get(pos).getUserName());
        // The selected state is set on every bind, so a recycled view does not keep another row's
        // highlight.
        holder.itemView.setSelected(pos == position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int old = position;
                // Reads the holder's position at tap time instead of the pos captured at bind,
                // which can be out of date after changes.
                position = holder.getAdapterPosition();
                // On the first tap there is no old row, so -1 → 2 redraws only row 2, while 2 → 4
                // redraws rows 2 and 4.
                if (old != -1) {
                    notifyItemChanged(old);
                }
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return accountInfoList.size();
    }

    static class AccountHolder extends RecyclerView.ViewHolder {
        final TextView name;

        AccountHolder(View itemView) {
            super(itemView);
            // The layout and view ids are looked up by resource name at runtime.
            name = (TextView) itemView.findViewById(ReflectResourceId.getViewId(itemView.getContext(), "acct_find_account_name"));
        }
    }
}
