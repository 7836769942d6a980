/*
 * Maps a five-character model code and a function code to a record length and the fully qualified
 * name of the class that handles that function, and stores both in static fields that are read
 * back through the getters. The constructor first resets both fields to 0 and an empty string, so
 * invalid or unhandled inputs leave those defaults. Because the fields are static, every instance
 * reports whatever the most recent construction set.
 */
package zallavo.BQJCB102.generale;

import talvalix.utility.Logger;

public class GestoreClasse {
    // TipoModello:     [F24A0][F7725][F7726]
    // TipoFunzione:    A, C, D, M, R (RE, RF, RI, RR), V
    
    private static int lunghezza = 0;
    private static String owner = "";
    
    public GestoreClasse(String TipoModello, String TipoFunzione) {
        try {
            setLunghezza(0);
            setOwner("");
            
            // A null model, a model whose trimmed length is not 5, or a null function code leaves
            // the defaults without logging anything.
            if ((TipoModello == null) || TipoModello.trim().length() != 5 || TipoFunzione == null) {
            } else if ("[F24A0][F7725][F7726]".indexOf("[".concat(TipoModello).concat("]")) > -1) {
                // Only the first character selects the case. An empty TipoFunzione throws
                // StringIndexOutOfBoundsException here, and the Throwable catch logs it.
                switch (TipoFunzione.charAt(0)) {
                    case 'A':
                    case 'M':
                        break;
                        
                    case 'C':
                        setLunghezza(1900);
                        setOwner("zallavo.BQJCB102.main.CtrlFile");
                        break;
                        
                    case 'D':       // Diagnostica
                        setLunghezza(102);
                        setOwner("zallavo.BQJCB102.generale.MakeDgn");
                        break;
                        
                    case 'R':
                        switch (TipoFunzione.charAt(1)) {
                            case 'E':
                            case 'F':
                            case 'I':
                            case 'R':
                                break;
                                
                            default:
                                Logger.error("GestoreClasse: TipoFunzione '".concat(TipoFunzione).concat("' non gestita."));
                        }
                        break;
                        
                    case 'V':
                        setLunghezza(82);
                        setOwner("zallavo.BQJCB102.utility.F24Printer");
                        break;
                        
                    default:
                        Logger.error("GestoreClasse: TipoFunzione '".concat(TipoFunzione).concat("' non gestita."));
                }
            }
        } catch (Throwable th) {
            Logger.error("GestoreClasse:", th);
        }
    }
    
    public int getLunghezza() {
        return lunghezza;
    }
    
    public void setLunghezza(int newLunghezza) {
        lunghezza = newLunghezza;
    }
    
    public String getOwner() {
        return owner;
    }
    
    public void setOwner(String newOwner) {
        owner = newOwner;
    }
}
