/*
 * Keeps an in-memory, append-only list of earlier calls and shows each one as a row with the
 * entered number and its result text. Callers add an entry with setInputData, which reports a
 * single insertion at the end of the list. They then read getScrollPosition to scroll to that
 * newest row.
 */
package jp.co.dorlaro.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import jp.co.dorlaro.R;
import jp.co.dorlaro.data.InputData;

public class PreviousInputListAdapter extends RecyclerView.Adapter {
    /**
     * Row holder whose two TextViews are filled in by ButterKnife when the holder is built.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.row_input_text)
        TextView input;
        @BindView(R.id.row_result_text)
        TextView result;

        private ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    private List<InputData> mPreviousInputList;
    private Context mContext;

    public PreviousInputListAdapter(Context context) {
        this.mContext = context;
        this.mPreviousInputList = new ArrayList<>();
    }

    public void setInputData(InputData inputData) {
        mPreviousInputList.add(inputData);
        // Reporting one insertion at the new last index updates only that row instead of rebinding
        // the whole list; after the first add the index is 0.
        notifyItemInserted(mPreviousInputList.size() - 1);
    }

    public int getScrollPosition() {
        // Index of the newest row, or -1 while the list is still empty.
        return mPreviousInputList.size() - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View inflateView = inflater.inflate(R.layout.row_input_data_list, viewGroup, false);
        return new ItemViewHolder(inflateView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder instances.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        InputData item = mPreviousInputList.get(position);
        viewHolder.input.setText(item.getInput());
        viewHolder.result.setText(item.getResult());
    }

    @Override
    public int getItemCount() {
        return mPreviousInputList.size();
    }
}
