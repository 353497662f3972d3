// Stand-in for AdColony's mediation adapter: only its class keys the network extras.
package com.jirbo.adcolony;

public class AdColonyAdapter
{
}
