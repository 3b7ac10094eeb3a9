// Stand-in for Material Components' dropdown end-icon delegate (Material is not used).
package t6;

public class k_2 {
    /** Called when the end icon is tapped; the stand-in has no dropdown to show. */
    public void u() {
    }
}
