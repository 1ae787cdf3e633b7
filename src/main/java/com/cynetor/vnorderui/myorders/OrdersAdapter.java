package com.cynetor.vnorderui.myorders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.vncoreui.ui.BaseViewHolder;
import com.cynetor.vnorderui.R;

import app.order.model.OrderType;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;

/**
 * Shows section headers, order rows and a "no orders" placeholder row. The row type comes from
 * each item's class.
 */
public final class OrdersAdapter extends RecyclerView.Adapter<BaseViewHolder> implements View.OnClickListener {

  /**
   * Any new item view types get added below.
   */
  private final int unknownViewType;
  private int sectionViewType;
  private final int itemViewType;
  private final int noneViewType;

  /**
   * All the my orders items, eligible to display on the UI.
   */
  private List<?> items;

  private final Context context;
  private final MyOrdersViewModel viewModel;
  private final OrderActionListener delegate;

  public OrdersAdapter(Context context, MyOrdersViewModel viewModel, OrderActionListener delegate) {
    super();
    this.context = context;
    this.viewModel = viewModel;
    this.delegate = delegate;
    unknownViewType = -1;
    itemViewType = 1;
    noneViewType = 2;
  }

  public final List<?> getItems() {
    return items;
  }

  /**
   * Replaces the items and refreshes the list.
   */
  public final void setItems(List<?> newItems) {
    items = newItems;
    notifyDataSetChanged();
  }

  /**
   * The number of rows in the list.
   */
  @Override
  public int getItemCount() {
    // A list that was never set shows zero rows.
    return items != null ? items.size() : 0;
  }

  /**
   * Returns the view type for a given row by position, dependent on the row item.
   */
  @Override
  public int getItemViewType(int position) {
    Object item = items != null ? items.get(position) : null;

    if (item instanceof MyOrdersSection) {
      return sectionViewType;
    }
    if (item instanceof OrderItem) {
      // An order with an empty uuid is a placeholder that means there are no orders, not a real
      // order.
      boolean noOrders = ((OrderItem) item).getOrder().getUuid().isEmpty();

      if (noOrders) {
        return noneViewType;
      } else {
        return itemViewType;
      }
    }
    // Reached for items that are neither sections nor order items, and when items is null.
    return unknownViewType;
  }

  /**
   * Responds to user tapping cell views, or accessory views.
   */
  @Override
  public void onClick(View view) {
    Object tag = view != null ? view.getTag() : null;
    // Only views tagged with a Pair of (order uuid, order type) react. Other taps are ignored.
    // Non-string pair members throw ClassCastException.
    Pair<?, ?> pair = tag instanceof Pair ? (Pair<?, ?>) tag : null;
    if (pair == null) {
      return;
    }

    String orderUuid = (String) pair.getFirst();
    String orderType = (String) pair.getSecond();

    // This is recorded before dispatch, for both buttons and for taps on any other tagged view.
    viewModel.setLoaded(Objects.equals(orderType, OrderType.EXPERIENCE.getValue()));

    if (view.getId() == R.id.my_orders_item_receipt_button) {
      delegate.onReceiptClick(orderUuid, orderType);
    } else if (view.getId() == R.id.my_orders_item_order_again_button) {
      delegate.onOrderAgainClick(orderUuid, orderType);
    }
  }

  /**
   * Selects the appropriate row inflation for a given item type.
   */
  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    BaseViewHolder holder;
    if (viewType == sectionViewType) {
      View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_my_orders_section, parent, false);
      holder = new MyOrdersSectionViewHolder(view);
    } else if (viewType == itemViewType) {
      View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_my_orders, parent, false);
      holder = new MyOrderItemViewHolder(view);
    } else if (viewType == noneViewType) {
      View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_my_orders_none, parent, false);
      holder = new NoOrdersViewHolder(view);
    } else {
      holder = null;
    }
    // An unrecognized view type leaves holder null, so this throws instead of handing null to
    // RecyclerView.
    return Objects.requireNonNull(holder);
  }

  /**
   * Invokes a cell view model to configure a cell for a given row, passing it the context.
   */
  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    if (items == null) {
      return;
    }

    // The type is read from the holder, so it matches what onCreateViewHolder built.
    int viewType = holder.getItemViewType();
    if (viewType == sectionViewType) {
      ((MyOrdersSectionViewHolder) holder).bind(holder, position, items, viewModel, this, context);
    } else if (viewType == itemViewType) {
      ((MyOrderItemViewHolder) holder).bind(holder, position, items, viewModel, this, context);
    } else if (viewType == noneViewType) {
      ((NoOrdersViewHolder) holder).bind(holder, position, items, viewModel, this, context);
    }
  }
}
