package app.di;

import checks.ArgChecks;

import collect.MapBuilder;

import component.GeneratedComponent;

import entrypoint.ActivityEntry;

import factory.CompositeFactory;

import gifts.GiftsActivityInjector;

import inject.LazyKeyMap;

import launch.LaunchActivityInjector;

import main.MainActivityInjector;

import maps.FixedMap;

import profile.ProfileActivityInjector;

import scope.ActivityScope;

/**
 * Activity-level component built from the application graph and a network module.
 */
public final class FeatureGraph implements ProfileActivityInjector, MainActivityInjector, GiftsActivityInjector,
        LaunchActivityInjector, ActivityEntry, ActivityScope, GeneratedComponent {
    public final FeatureGraph self = this;
    public final ApplicationGraph parent;
    public final NetworkModule networkModule;

    public FeatureGraph(ApplicationGraph applicationGraph, NetworkModule networkModule) {
        this.parent = applicationGraph;
        this.networkModule = networkModule;
    }

    public final CompositeFactory buildFeatureFlags() {
        // 17 is the expected size and equals the number of put calls below; keep the two in step.
        ArgChecks.checkNonNegative(17, "expectedSize");
        // Class keys of the view models that this graph can create
        MapBuilder builder = new MapBuilder(17);
        // Every key maps to TRUE, so the map only records which keys exist.
        Boolean bool = Boolean.TRUE;
        builder.put("I4.f", bool);
        builder.put("S4.s", bool);
        builder.put("J4.o", bool);
        builder.put("F4.u", bool);
        builder.put("E4.s", bool);
        builder.put("E4.J", bool);
        builder.put("D4.O", bool);
        builder.put("L4.N", bool);
        builder.put("K4.I", bool);
        builder.put("H4.t", bool);
        builder.put("T4.r", bool);
        builder.put("N4.s", bool);
        builder.put("U4.u", bool);
        builder.put("O4.l", bool);
        builder.put("G4.l", bool);
        builder.put("r4.p", bool);
        builder.put("V4.k", bool);
        FixedMap keys = builder.build();
        LazyKeyMap keyMap = new LazyKeyMap(keys);
        NetworkModule networkModule = this.networkModule;
        ApplicationGraph parent = this.parent;
        // Each call builds a new pair of factories; nothing is cached here.
        CompositeFactory componentFactory = new CompositeFactory(parent, networkModule, 21, false);
        return new CompositeFactory(keyMap, componentFactory, 12, false);
    }
}
