/*
 * Drives a rating dialog: the view is inflated and checked by onCreateView, which stores a binding
 * that every later method reads through a non-null assertion. onViewCreated then attaches click
 * listeners to the five star images and the action button. setRating records the chosen value,
 * recolours the stars and calls showFeedbackPrompt with the emoji and texts for that value. The
 * binding exists only between onCreateView and onDestroyView, so these methods must be called
 * inside that window or they throw.
 */
package rate.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import base.BaseFragment
import app.consent.RateAppDialogBinding
import app.injection.RatingCallback
import util.ViewFinder
import com.valnevex.freevpn.R

class RateAppDialogFragment : BaseFragment() {

    companion object {
        /**
         * Held by rating until setRating runs, so currentRating reports 0 when no star has been
         * chosen.
         */
        const val INITIAL_RATING = 0
    }

    /**
     * Set only when every required child view is found, and cleared in onDestroyView, so each
     * binding!! access throws if the view does not currently exist.
     */
    private var binding: RateAppDialogBinding? = null

    /**
     * Cleared in onDestroy, so anything reading it after that sees null.
     */
    var listener: RatingCallback? = null

    private var rating = INITIAL_RATING

    fun currentRating(): Int = rating

    /**
     * Listeners are wired only on a fresh creation; a fragment restored from saved state is
     * dismissed through dismissDialog instead of being rebuilt.
     */
    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            // Stars get indices 0 to 4 in order, and the button gets 5, so RatingClickListener
            // receives six distinct values.
            binding!!.oneStar.setOnClickListener(RatingClickListener(this, 0))
            binding!!.twoStar.setOnClickListener(RatingClickListener(this, 1))
            binding!!.thirdStar.setOnClickListener(RatingClickListener(this, 2))
            binding!!.fourthStar.setOnClickListener(RatingClickListener(this, 3))
            binding!!.fifthStar.setOnClickListener(RatingClickListener(this, 4))
            binding!!.rateBtn.setOnClickListener(RatingClickListener(this, 5))
        } else {
            dismissDialog(false, false)
        }
    }

    /**
     * Sets children startFrom through 4 of the star layout to the same image as setRating's else
     * branch; for example, startFrom 2 changes children 2, 3 and 4, and startFrom of 5 or more
     * changes nothing. The layout needs at least five ImageView children.
     */
    fun resetStars(startFrom: Int) {
        for (i in startFrom until 5) {
            (binding!!.startRatingLayout.getChildAt(i) as ImageView).setImageResource(2131230900)
        }
    }

    /**
     * Full alpha and enabled are set every time, so a button left dimmed or disabled becomes
     * usable again once any prompt is shown.
     */
    fun showFeedbackPrompt(
        emojiImageResId: Int, headerText: String, bodyText: String, buttonText: String
    ) {
        binding!!.emojiImg.setImageResource(emojiImageResId)
        binding!!.rateTv.text = bodyText
        binding!!.rateBtn.alpha = 1.0f
        binding!!.rateBtn.isEnabled = true
        binding!!.titleTv.visibility = View.VISIBLE // Make title visible if it was hidden
        binding!!.titleTv.text = headerText
        binding!!.rateBtn.text = buttonText
    }

    /**
     * Only children 0 through ratingValue-1 are touched; for example, a rating of 3 updates
     * children 0, 1 and 2 and leaves 3 and 4 as they were, so lowering a rating needs resetStars
     * to clear the higher stars. A value above the layout's child count fails the ImageView cast.
     */
    fun setRating(ratingValue: Int) {
        rating = ratingValue

        // Update star icons
        for (i in 0 until ratingValue) {
            val starImageView = binding!!.startRatingLayout.getChildAt(i) as ImageView
            if (rating >= i + 1) {
                starImageView.setImageResource(2131231060)
            } else {
                starImageView.setImageResource(2131230900)
            }
        }
        // Values outside 1 to 5, including 0, match no branch, so the rating is stored but no
        // prompt text is changed.
        when (rating) {
            1 -> { //Rating 1 star, ask for feedback
                showFeedbackPrompt(
                    R.drawable.crying_face, "Oh no!", "Please leave us some feedback.", "RATE"
                )
            }

            2 -> { //Rating 2 stars, ask for feedback
                showFeedbackPrompt(
                    R.drawable.frowning_face, "Oh no!", "Please leave us some feedback.", "RATE"
                )
            }

            3 -> { //Rating 3 stars, ask for feedback
                showFeedbackPrompt(
                    R.drawable.neutral_face, "Oh no!", "Please leave us some feedback.", "RATE"
                )
            }

            // From 4 upward the header changes and the body thanks the user; only 5 changes the
            // button label.
            4 -> { //Rating 4 stars, thank for feedback
                showFeedbackPrompt(
                    R.drawable.grinning_face,
                    "We like you to!",
                    "Thank you for your feedback!",
                    "RATE"
                )
            }

            5 -> { //Rating 5 stars, offer to rate on Google Play
                showFeedbackPrompt(
                    R.drawable.smiling_face,
                    "We like you to!",
                    "Please leave us some feedback.",
                    "RATE ON GOOGLE PLAY"
                )
            }
        }
    }

    /**
     * Looks up each required child in turn and builds the binding only if all twelve are present;
     * otherwise it throws with the resource name of the first one that was missing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val rootView = inflater.inflate(R.layout.fragment_rate_app_dialog, container, false)

        // Id of the child view currently being looked up, reported if it is missing
        var missingId = R.id.emojiImg
        val emojiImg = ViewFinder.findChildViewById(rootView, R.id.emojiImg) as ImageView?
        if (emojiImg != null) {
            missingId = R.id.fifthStar
            val fifthStar = ViewFinder.findChildViewById(rootView, R.id.fifthStar) as ImageView?
            if (fifthStar != null) {
                missingId = R.id.fourthStar
                val fourthStar = ViewFinder.findChildViewById(rootView, R.id.fourthStar) as ImageView?
                if (fourthStar != null) {
                    missingId = R.id.oneStar
                    val oneStar = ViewFinder.findChildViewById(rootView, R.id.oneStar) as ImageView?
                    if (oneStar != null) {
                        // The root itself is expected to be a FrameLayout; any other root type
                        // throws a ClassCastException here rather than the missing-view error.
                        val frameLayout = rootView as FrameLayout
                        missingId = R.id.rateBtn
                        val rateBtn = ViewFinder.findChildViewById(rootView, R.id.rateBtn) as AppCompatButton?
                        if (rateBtn != null) {
                            missingId = R.id.rateCard
                            val rateCard = ViewFinder.findChildViewById(rootView, R.id.rateCard) as CardView?
                            if (rateCard != null) {
                                missingId = R.id.rateTv
                                val rateTv = ViewFinder.findChildViewById(rootView, R.id.rateTv) as AppCompatTextView?
                                if (rateTv != null) {
                                    missingId = R.id.startRatingLayout
                                    val startRatingLayout =
                                        ViewFinder.findChildViewById(rootView, R.id.startRatingLayout) as LinearLayout?
                                    if (startRatingLayout != null) {
                                        missingId = R.id.thirdStar
                                        val thirdStar =
                                            ViewFinder.findChildViewById(rootView, R.id.thirdStar) as ImageView?
                                        if (thirdStar != null) {
                                            missingId = R.id.titleTv
                                            val titleTv =
                                                ViewFinder.findChildViewById(rootView, R.id.titleTv) as AppCompatTextView?
                                            if (titleTv != null) {
                                                missingId = R.id.twoStar
                                                val twoStar =
                                                    ViewFinder.findChildViewById(rootView, R.id.twoStar) as ImageView?
                                                if (twoStar != null) {
                                                    // The root FrameLayout is passed twice, as the
                                                    // binding's root and as its separate frame-layout
                                                    // field.
                                                    val newBinding = RateAppDialogBinding(frameLayout,
                                                        emojiImg,
                                                        fifthStar,
                                                        fourthStar,
                                                        oneStar,
                                                        frameLayout,
                                                        rateBtn,
                                                        rateCard,
                                                        rateTv,
                                                        startRatingLayout,
                                                        thirdStar,
                                                        titleTv,
                                                        twoStar
                                                    )
                                                    binding = newBinding

                                                    return newBinding.root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, turning the recorded id into its resource name
        // for the message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding here keeps destroyed views from being held between onDestroyView
        // and a later onCreateView.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // Done in onDestroy rather than onDestroyView, so the callback survives a view being
        // recreated and is lost only when the fragment itself is destroyed.
        listener = null
    }

}
