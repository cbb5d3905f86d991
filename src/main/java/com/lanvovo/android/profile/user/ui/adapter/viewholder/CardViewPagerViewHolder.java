/*
 * Binds a CardsInfo row as a set of swipeable cards, where each page is a CardFragment.
 * setupItemView builds a new CardsPagerAdapter over the card list on every bind. It shows the ink
 * page indicator only when there is more than one card. The pager adapter writes a CardType
 * ordinal for each card into the fragment's argument bundle, and for email cards it also writes
 * the serialized email message.
 */
package com.lanvovo.android.profile.user.ui.adapter.viewholder;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.protobuf.nano.MessageNano;
import com.pixelcan.inkpageindicator.InkPageIndicator;
import com.lanvovo.android.R;
import com.lanvovo.android.model.CardsInfo;
import com.lanvovo.android.profile.user.ui.fragment.CardFragment;
import com.lanvovo.protocol.nano.ContactsProto;
import com.lanvovo.tompoes.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;
import com.lanvovo.tompoes.util.CollectionUtils;

import java.util.List;

public class CardViewPagerViewHolder extends BaseViewHolder<TypedRecyclerViewAdapter, CardsInfo>
{
	public ViewPager cardsViewPager = findViewById (R.id.cards_view_pager);
	public InkPageIndicator inkPageIndicator = findViewById (R.id.ink_page_indicator);

	public PagerAdapter pagerAdapter;

	/**
	 * These constants are stored as ordinals under EXTRA_CARD_TYPE, so their order is part of the
	 * bundle format.
	 */
	public enum CardType
	{
		INVALID_EMAIL,
		PENDING_EMAIL,
		GET_VERIFIED
	}

	public CardViewPagerViewHolder (TypedRecyclerViewAdapter adapter, View root) { super (adapter, root); }

	@Override
	public void setupItemView (CardsInfo cardsInfo)
	{
		List<Object> cards = cardsInfo.getCards ();

		// Keeps up to 10 pages on each side of the current page alive while swiping, instead of
		// destroying them.
		cardsViewPager.setOffscreenPageLimit (10);

		// With an empty card list nothing is set here, so the pager and indicator keep whatever
		// state an earlier bind left them in.
		if (!CollectionUtils.isEmpty (cards))
		{
			pagerAdapter = new CardsPagerAdapter (getFragment (), cardsInfo);

			cardsViewPager.setAdapter (pagerAdapter);

			if (cards.size () > 1)
			{
				inkPageIndicator.setViewPager (cardsViewPager);
				inkPageIndicator.setVisibility (View.VISIBLE);
			}
			else
			{
				inkPageIndicator.setVisibility (View.GONE);
			}
		}
	}

	public static class CardsPagerAdapter extends FragmentStatePagerAdapter
	{
		public final List<Object> cards;

		private CardsPagerAdapter (Fragment fragment, CardsInfo info)
		{
			// The child fragment manager nests the card fragments inside the hosting fragment.
			// With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
			super (fragment.getChildFragmentManager (), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

			cards = info.getCards ();
		}

		@Override
		public int getCount () { return cards.size (); }

		@Override
		public Fragment getItem (int i)
		{
			Object card = cards.get (i);
			CardFragment fragment = new CardFragment ();
			Bundle bundle = new Bundle ();

			// An email card becomes INVALID_EMAIL when its invalid flag is set and PENDING_EMAIL
			// otherwise, and it carries the whole message as nano bytes. A card that is neither an
			// Email nor the GET_VERIFIED constant gets an empty bundle with no EXTRA_CARD_TYPE.
			if (card instanceof ContactsProto.User.Profile.Email)
			{
				ContactsProto.User.Profile.Email email = (ContactsProto.User.Profile.Email) card;
				if (email.invalid)
				{
					bundle.putInt ("EXTRA_CARD_TYPE", CardType.INVALID_EMAIL.ordinal ());
				}
				else
				{
					bundle.putInt ("EXTRA_CARD_TYPE", CardType.PENDING_EMAIL.ordinal ());
				}

				bundle.putByteArray ("EXTRA_CARD_EMAIL", MessageNano.toByteArray (email));
			}
			else if (card.equals (CardType.GET_VERIFIED))
			{
				bundle.putInt ("EXTRA_CARD_TYPE", CardType.GET_VERIFIED.ordinal ());
			}

			fragment.setArguments (bundle);

			return fragment;
		}
	}
}
