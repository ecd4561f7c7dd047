// Stand-in for the Kiip SDK's Poptart (a reward to show); sessions here never bring one.
package me.kiip.sdk;

public class Poptart {
}
