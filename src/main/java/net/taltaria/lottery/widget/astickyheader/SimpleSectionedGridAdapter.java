package net.taltaria.lottery.widget.astickyheader;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Wraps a grid adapter and puts a header row (one title across the whole grid) in front of each
 * section. Header rows take a full grid line: the cells after a header and those that end the
 * line before it stay empty.
 */
public class SimpleSectionedGridAdapter extends BaseAdapter {
    private static final int ITEM = 0, HEADER = 1, FILLER = 2;

    public static class Section {
        int firstPosition;
        CharSequence title;

        public Section(int firstPosition, CharSequence title) {
            this.firstPosition = firstPosition;
            this.title = title;
        }

        public CharSequence getTitle() {
            return title;
        }
    }

    private final Context context;
    private final BaseAdapter baseAdapter;
    private final int headerLayoutRes;
    private final int headerTextId;
    private GridView gridView;
    private Section[] sections = new Section[0];
    // per shown cell: kind, and the item position (ITEM) or the section index (HEADER)
    private final List<int[]> cells = new ArrayList<int[]>();
    private int builtColumns;

    public SimpleSectionedGridAdapter(Context context, BaseAdapter baseAdapter, int headerLayoutRes, int headerLayoutId, int headerTextId) {
        this.context = context;
        this.baseAdapter = baseAdapter;
        this.headerLayoutRes = headerLayoutRes;
        this.headerTextId = headerTextId;
        baseAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                rebuild();
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                rebuild();
                notifyDataSetInvalidated();
            }
        });
        rebuild();
    }

    public void setGridView(GridView gridView) {
        this.gridView = gridView;
        // the column count is known only once the grid is laid out: lay the rows out again then
        gridView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                if (columns() != builtColumns) {
                    rebuild();
                    notifyDataSetChanged();
                }
            }
        });
        rebuild();
    }

    private int columns() {
        return gridView != null && gridView.getNumColumns() > 0 ? gridView.getNumColumns() : 1;
    }

    public void setSections(Section[] sections) {
        this.sections = sections.clone();
        Arrays.sort(this.sections, new Comparator<Section>() {
            @Override
            public int compare(Section a, Section b) {
                return a.firstPosition - b.firstPosition;
            }
        });
        rebuild();
        notifyDataSetChanged();
    }

    private void rebuild() {
        cells.clear();
        int columns = builtColumns = columns();
        int s = 0;
        for (int i = 0; i < baseAdapter.getCount(); i++) {
            while (s < sections.length && sections[s].firstPosition <= i) {
                while (cells.size() % columns != 0) cells.add(new int[]{FILLER, -1});
                cells.add(new int[]{HEADER, s});
                for (int c = 1; c < columns; c++) cells.add(new int[]{FILLER, -1});
                s++;
            }
            cells.add(new int[]{ITEM, i});
        }
    }

    /**
     * The position in the wrapped adapter of a shown cell; a header or empty cell gives the item after it.
     */
    public int sectionedPositionToPosition(int sectionedPosition) {
        for (int p = sectionedPosition; p < cells.size(); p++) {
            if (cells.get(p)[0] == ITEM) return cells.get(p)[1];
        }
        return Math.max(0, baseAdapter.getCount() - 1);
    }

    public boolean isSectionHeaderPosition(int position) {
        return cells.get(position)[0] == HEADER;
    }

    @Override
    public int getCount() {
        return cells.size();
    }

    @Override
    public Object getItem(int position) {
        int[] cell = cells.get(position);
        return cell[0] == ITEM ? baseAdapter.getItem(cell[1]) : cell[0] == HEADER ? sections[cell[1]] : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return cells.get(position)[0] == ITEM && baseAdapter.isEnabled(cells.get(position)[1]);
    }

    @Override
    public int getViewTypeCount() {
        return baseAdapter.getViewTypeCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        int[] cell = cells.get(position);
        if (cell[0] == ITEM) return baseAdapter.getItemViewType(cell[1]);
        return baseAdapter.getViewTypeCount() + cell[0] - 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] cell = cells.get(position);
        if (cell[0] == ITEM) {
            return baseAdapter.getView(cell[1], convertView, parent);
        }
        if (cell[0] == FILLER) {
            View filler = convertView != null ? convertView : new View(context);
            filler.setVisibility(View.INVISIBLE);
            return filler;
        }
        HeaderFrame frame = convertView instanceof HeaderFrame ? (HeaderFrame) convertView : new HeaderFrame(context);
        if (frame.getChildCount() == 0) {
            LayoutInflater.from(context).inflate(headerLayoutRes, frame, true);
        }
        ((TextView) frame.findViewById(headerTextId)).setText(sections[cell[1]].title);
        return frame;
    }

    /** A header cell as wide as the whole grid. */
    private class HeaderFrame extends FrameLayout {
        HeaderFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = gridView != null && gridView.getWidth() > 0
                    ? gridView.getWidth() - gridView.getPaddingLeft() - gridView.getPaddingRight()
                    : MeasureSpec.getSize(widthMeasureSpec);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }
}
