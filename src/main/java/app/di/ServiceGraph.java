package app.di;

import account.AccountFragmentInjector;

import campaigns.CampaignsFragmentInjector;

import checkout.CheckoutFragmentInjector;

import component.GeneratedComponent;

import coupon.CouponCodeFragmentInjector;
import coupon.CouponDetailFragmentInjector;
import coupon.CouponFragmentInjector;
import coupon.CouponListFragmentInjector;

import dialogs.DialogFragmentInjector;

import entrypoint.FragmentEntry;

import app.talderix.TaldeRixComponent;

import gift.GiftFragmentInjector;

import gifts.GiftsFragmentInjector;

import history.HistoryFragmentInjector;

import home.CouponsFragmentInjector;
import home.HomeFragmentInjector;

import info.InfoFragmentInjector;

import menu.MenuFragmentInjector;

import notifications.NotificationSettingsFragmentInjector;

import otp.OtpFragmentInjector;

import register.RegisterFragmentInjector;

import salepoints.SalePointsFragmentInjector;

import start.StartFragmentInjector;

import support.SupportFragmentInjector;

/**
 * One component implements every fragment injector listed and keeps only the application graph and
 * the feature graph.
 */
public final class ServiceGraph implements CouponFragmentInjector, CouponDetailFragmentInjector, CouponListFragmentInjector,
        CouponCodeFragmentInjector, DialogFragmentInjector, HomeFragmentInjector, CouponsFragmentInjector,
        CampaignsFragmentInjector, SalePointsFragmentInjector, HistoryFragmentInjector, StartFragmentInjector,
        AccountFragmentInjector, GiftFragmentInjector, TaldeRixComponent, MenuFragmentInjector,
        NotificationSettingsFragmentInjector, CheckoutFragmentInjector, InfoFragmentInjector, SupportFragmentInjector,
        GiftsFragmentInjector, RegisterFragmentInjector, OtpFragmentInjector, FragmentEntry, GeneratedComponent {
    public final ApplicationGraph parent;
    public final FeatureGraph featureGraph;

    /**
     * Both references are stored as given, without null checks.
     */
    public ServiceGraph(ApplicationGraph applicationGraph, FeatureGraph featureGraph) {
        this.parent = applicationGraph;
        this.featureGraph = featureGraph;
    }
}
