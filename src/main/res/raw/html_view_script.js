// Functions the page calls; none are needed here.
