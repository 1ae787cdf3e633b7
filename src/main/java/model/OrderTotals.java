package model;

/** The checkout's totals (dollars) and item count, as the checkout screen shows them. */
public class OrderTotals {
    private Double subtotal;
    private Double tax;
    private Double tip;
    private Double discount = 0.0;
    private Double serviceFee;
    private Double deliveryFee;
    private Double total;
    private Integer itemCount;

    public Double getSubtotal() { return subtotal; }
    public void setSubtotal(Double subtotal) { this.subtotal = subtotal; }
    public Double getTax() { return tax; }
    public void setTax(Double tax) { this.tax = tax; }
    /** The tax given in cents. */
    public void setTaxes(int taxInCents) { tax = taxInCents / 100.0; }
    public Double getTip() { return tip; }
    public void setTip(Double tip) { this.tip = tip; }
    public Double getDiscount() { return discount; }
    public void setDiscount(Double discount) { this.discount = discount; }
    public Integer getDiscountInCents() { return discount == null ? null : (int) Math.round(discount * 100); }
    public Double getServiceFee() { return serviceFee; }
    public void setServiceFee(Double serviceFee) { this.serviceFee = serviceFee; }
    public void setServiceCharge(Double serviceCharge) { serviceFee = serviceCharge; }
    /** The fees shown at checkout: the service fee. */
    public Double getFees() { return serviceFee; }
    public void setDeliveryFee(Double deliveryFee) { this.deliveryFee = deliveryFee; }
    /** The total given, or else (experience totals) the sum of the parts less the discount. */
    public Double getTotal() {
        return total != null ? total : part(subtotal) + part(tax) + part(tip) + part(serviceFee) + part(deliveryFee) - part(discount);
    }
    private static double part(Double amount) { return amount == null ? 0 : amount; }
    public void setTotal(Double total) { this.total = total; }
    public Integer getItemCount() { return itemCount; }
    public void setItemCount(Integer itemCount) { this.itemCount = itemCount; }
}
