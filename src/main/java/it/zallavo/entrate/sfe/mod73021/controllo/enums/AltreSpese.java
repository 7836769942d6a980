/*
 * Pairs each expense code with a fixed integer limit, read through getCodice and getLimite; no
 * lookup by code is provided here. Codes are unique, not contiguous, and declared in ascending
 * order.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.enums;

//ALTRE SPESE
public enum AltreSpese {
  
  INTERESSIMUTUIALTRI(8, 2066), 
  INTERESSIMUTUIRECUPERO(9, 2582), 
  /**
   * INTERESSIMUTUIRECUPERO and INTERESSIMUTUIABITAZ share the 2582 limit but keep separate codes,
   * 9 and 10.
   */
  INTERESSIMUTUIABITAZ(10, 2582),  
  SPESEISTRUZIONE(12,800),
  SPESEFUNEBRI(14,1550), 
  SPESEADDETTI(15,2100), 
  SPESESPORTIVE(16,210), 
  SPESEINTERMEDIAZIONE(17,1000),
  SPESECANONI(18,2633), 
  EROGAZIONICALAMITA(20,2066), 
  EROGAZIONIASD(21,1500),
  EROGAZIONIMUTUOSOCC(22,1300),
  SPESEVETERINARIE(29,500), 
  SPESEASILINIDO(33, 632), 
  PREMIASSICURAZIONI(36, 530),
  PREMIDISABILI(38,750), 
  PREMINONAUTOSUFF(39,1291), 
  ABBONAMENTITRASPORTO(40,250), 
  EROGAZIONIONLUS(61, 30000), 
  EROGAZIONIPARTITI(62, 30), 
  EROGAZIONIONLUSISCRITTE(71,30000),
  EROGAZIONICOVID(72,100000), 
  EROGAZIONIVOLONTARIATO(76,30000);
 
  private final int codice;
  private final int limite;
  
  /**
   * Every code declared above, up to 76, stays below CODICE_MAX.
   */
  public static final int CODICE_MAX = 100;
  public static final int CODICE_EVENTI_CAL = 81;
  
  private AltreSpese(final int aCodice, final int aLimite) {
    codice = aCodice;
    limite = aLimite;
  }
  
  public int getCodice() {
    return codice;
  }
  
  public int getLimite() {
    return limite;
  }
}
