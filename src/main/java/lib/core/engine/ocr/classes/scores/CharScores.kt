package lib.core.engine.ocr.classes.scores

/** One recognised MRZ character: its label, the score of every class and the chosen class. */
class CharScores(val character: String, val scores: FloatArray, val label: Int)
