/*
 * Sixteen string constants, Error001 to Error016, each of the form "Error ArbStandard NNN" with
 * the matching three-digit number. Callers use them as fixed message texts; nothing here formats
 * or looks them up.
 */
package com.dalvevex.arbstandard;

public class ArbMessage
{
	public final static String Error001="Error ArbStandard 001";
	public final static String Error002="Error ArbStandard 002";
	public final static String Error003="Error ArbStandard 003";
	public final static String Error004="Error ArbStandard 004";
	public final static String Error005="Error ArbStandard 005";
	public final static String Error006="Error ArbStandard 006";
	public final static String Error007="Error ArbStandard 007";
	public final static String Error008="Error ArbStandard 008";
	public final static String Error009="Error ArbStandard 009";
	public final static String Error010="Error ArbStandard 010";
	public final static String Error011="Error ArbStandard 011";
	public final static String Error012="Error ArbStandard 012";
	public final static String Error013="Error ArbStandard 013";
	public final static String Error014="Error ArbStandard 014";
	public final static String Error015="Error ArbStandard 015";
	public final static String Error016="Error ArbStandard 016";
}
