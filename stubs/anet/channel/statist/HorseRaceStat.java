// Stand-in for the Alibaba awcn network SDK type anet.channel.statist.HorseRaceStat (not served here): only the members this tree calls.
package anet.channel.statist;

public class HorseRaceStat {
}
