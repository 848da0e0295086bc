/*
 * Four plan tiers, declared in order: Freemium, Premium, Ultra, Partner.
 */
package app.plan;

public enum PlanTier {
    Freemium,
    Premium,
    Ultra,
    Partner
}
