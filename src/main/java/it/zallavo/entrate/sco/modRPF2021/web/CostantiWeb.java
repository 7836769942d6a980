/*
 * Shared constants for the web layer: keys for the model type and joint filing, the model type
 * codes, a row range, lists of excluded RM fields and sections, and the field codes for the
 * household choices and the corrective and supplementary filing flags.
 */
package it.zallavo.entrate.sco.modRPF2021.web;

public interface CostantiWeb {
  public final static String TIPOMODELLO = "TIPOMODELLO";
  public final static String CONGIUNTA = "CONGIUNTA";
  
  // tipi Modello
  public final static String RPF = "RPF";
  public final static String RPFA = "RPFA";
  public final static String RPFC = "RPFC";
  public final static String RPFI = "RPFI";
  public final static String RPFD = "RPFD";
  public final static String RPFAC = "RPFAC";
  public final static String RPFAI = "RPFAI";
  
  
  public final static String CONIUGE = "CONIUGE";
  
  /**
   * Together with ultimaRigaRMSezII this gives the row bounds 3 and 7.
   */
  public final static int primaRigaRMSezII = 3;
  public final static int ultimaRigaRMSezII=7;
  
  /**
   * Every entry starts with the RM section prefix followed by digits.
   */
  public final static String[]blackListCampiRMAggiuntivo={
      "RM008001","RM008002","RM008003","RM008004",
      "RM009001","RM009002",
      "RM010001","RM010002","RM010003","RM010004","RM010005",
      "RM011001","RM011002","RM011003","RM011004","RM011005",
      "RM026001","RM026002",
      "RM030001","RM030002","RM030003",
      "RM001007","RM002007","RM003005","RM004005","RM005005","RM006005","RM007005",
      "RM015001","RM015001"};
  /**
   * Two-letter section codes, unlike the full field codes in the list above.
   */
  public final static String[]blackListQuadriAggiuntivo={"FA","RA","RB","RC","CR","RP","RL","AC","CS","RN","LC","RV"};
  
  
  //nuclei familiari
  public final static String[]scelte8={"B66","B67","B68","B69","B70","B71","B72","B73","B74","B75","B76","B77","B78","B79"};
  /**
   * Each scelte array is paired with the noScelte code declared right after it. The arrays hold
   * 14, 13, 2 and 2 codes, so the number in a name is not its length.
   */
  public final static String noScelte8="B80";
  public final static String[]scelte5={"B82","B83","B84","B85","B86","B87","B88","B89","B90","B91","B92","B93","B94"};
  public final static String noScelte5="B96";
  public final static String[]scelte2={"B98","B99"};
  public final static String noScelte2="B100";
  public final static String[] scelte2Assoc={"B102","B103"};
  public final static String noScelte2Assoc="B104";
  
  //correttiva e integrativa
  public final static String presenzaCorrettiva="B021";
  /**
   * The supplementary case has three codes, while the corrective case has a single one.
   */
  public final static String[]presenzaIntegrativa={"B022","B023","B024"};
  public final static String posizioneCorrettivaIntegrativa="B19";
  
}
