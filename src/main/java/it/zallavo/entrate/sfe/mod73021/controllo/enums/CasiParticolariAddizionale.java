/*
 * Maps each special-case code to the regional codes where it applies, and isAgevolabile answers
 * whether a code and region pair appears in that table.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.enums;

// Casi particolari addizionale regionale: per ogni codice, le regioni in cui il caso e' agevolabile
public enum CasiParticolariAddizionale {
  AGEV1(1, new int[] {2,8,21}),
  AGEV2(2, new int[] {8,21}),
  AGEV3(3, new int[] {9});
  
  private final int codice;
  private final int[] codiciRegione;
  
  public int getCodice() {
    return codice;
  }
  
  public int[] getCodiciRegione() {
    return codiciRegione;
  }
  
  private CasiParticolariAddizionale(final int aCodice, final int[] aCodiciRegione) {
    this.codice = aCodice;
    this.codiciRegione = aCodiciRegione;
  }
  
  public static boolean isAgevolabile(int codice, String codRegione) {
    try { 
      // A region that is null or not an integer makes parseInt throw NumberFormatException, which
      // the catch turns into false; leading zeros parse away, so "08" matches 8.
      int regione = Integer.parseInt(codRegione);
      for(CasiParticolariAddizionale cp : CasiParticolariAddizionale.values()) {
        // For example codice 2 with "21" reaches AGEV2 and returns true, while codice 3 with "21"
        // finds only {9} and falls through to false, as does any undeclared code.
        if (codice == cp.getCodice()) {
          int[] codici = cp.getCodiciRegione();
          for(int i=0; i<codici.length;i++) {
            if(regione == codici[i]) {
              return true;
            }
          }
        }
      }
    } catch (Exception e) {
      return false;
    }
    return false;
  }
  
}
