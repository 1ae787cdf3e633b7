/*
 * Builds the home screen. On create it marks the current context as HOME, hooks the drawer toggle
 * to the drawer, and inflates one card view for each card that ContextEngine returns into the
 * home_cards container. Each card's click launches ContentActivity with that card's own AppContext
 * and passes the tapped view along. Its members come from a MainActivityComponent made for this
 * activity.
 */
package com.ixmerex.fan.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.dagger.MainActivityModule;
import com.ixmerex.fan.app.model.Card;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.app.service.ContextEngine;
import com.ixmerex.fan.model.AppContext;

/**
 * The home screen: the cards that ContextEngine builds from the store, with the drawer. A card
 * opens what its context names.
 */
public class HomeActivity extends MainActivity {

  /**
   * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing HomeActivity in the task, so
   * it returns to the top instead of a second home screen stacking on them.
   */
  public static void launch(Activity activity) {
    Intent intent = new Intent(activity, HomeActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    ContextCompat.startActivity(activity, intent, null);
  }

  @Override
  protected void injectDependencies() {
    // Creates a MainActivityComponent for this activity through the application component's plus.
    // That fills the members MainActivity injects: the shared preferences and the media player
    // presenter.
    MainApplication.component().plus(new MainActivityModule(this)).inject(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setCurrentAppContext(new AppContext(ViewType.HOME));
    getDrawerLayout().addDrawerListener(getDrawerToggle());
    // syncState is called after the listener is added so the toggle icon matches whether the
    // drawer is already open.
    getDrawerToggle().syncState();
    showCards();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.home_menu, menu);
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * This is the home screen itself, which stays.
   */
  @Override
  protected void handleIntent(Intent intent) {
  }

  private void showCards() {
    ViewGroup cards = findViewById(R.id.home_cards);
    LayoutInflater inflater = LayoutInflater.from(this);
    // Cards appear in the order ContextEngine returns them, and an empty result leaves the
    // container empty. Each card is inflated with attachToRoot false so it takes the container's
    // layout params, then it is added explicitly below.
    for (final Card card : ContextEngine.getAllHomeCards(this)) {
      View view = inflater.inflate(R.layout.home_card, cards, false);
      ((TextView) view.findViewById(R.id.home_card_title)).setText(card.getTitle());
      ((TextView) view.findViewById(R.id.home_card_description)).setText(card.getDescription());
      // The loop variable is final, so each click lambda keeps the card of its own iteration and
      // opens that card's context.
      view.setOnClickListener(v -> MainActivity.launch(HomeActivity.this, card.getAppContext(), v, ContentActivity.class));
      cards.addView(view);
    }
  }

  @Override
  public void setupToolbar() {
    super.setupToolbar();
  }
}
