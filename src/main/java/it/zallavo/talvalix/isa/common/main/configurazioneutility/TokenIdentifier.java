/*
 * Declares an empty class with no fields or methods.
 */
package it.zallavo.talvalix.isa.common.main.configurazioneutility;

public class TokenIdentifier 
{

}
