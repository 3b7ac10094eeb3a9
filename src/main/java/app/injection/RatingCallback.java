package app.injection;

/** Receives the rating the user submits in the rating dialog. */
public interface RatingCallback {
    void onRatingSubmitted(int rating);
}
