package app.share2;

import java.math.BigDecimal;

/**
 * Price arithmetic on decimal text, so sums such as 0.1 + 0.2 give 0.3 rather than
 * 0.30000000000000004. A price for a buyer without a shop is the settlement price plus the agency
 * fee; the same sum is the suggested retail price.
 */
public final class PriceCalculator {

    private PriceCalculator() {
    }

    public static double add(double a, double b) {
        return new BigDecimal(Double.toString(a)).add(new BigDecimal(Double.toString(b))).doubleValue();
    }

    public static double multiply(double price, int number) {
        return new BigDecimal(Double.toString(price)).multiply(new BigDecimal(number)).doubleValue();
    }

    /** Settlement price plus agency fee. */
    public static double calculate(double settlementPrice, double agencyPrice) {
        return add(settlementPrice, agencyPrice);
    }

    /** Settlement price plus an agency fee held as numeric text such as "3.50". */
    public static double calculateSettlementPrice(double settlementPrice, String agencyPrice) {
        return new BigDecimal(Double.toString(settlementPrice)).add(new BigDecimal(agencyPrice)).doubleValue();
    }

    /** The suggested retail price: settlement price plus agency fee. */
    public static double suggestPrice(double settlementPrice, double agencyPrice) {
        return add(settlementPrice, agencyPrice);
    }

    /** The recommended retail price shown on the goods page; the same sum as suggestPrice. */
    public static double recommendPrice(double settlementPrice, double agencyPrice) {
        return add(settlementPrice, agencyPrice);
    }
}
