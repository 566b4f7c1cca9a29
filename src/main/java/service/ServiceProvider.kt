package service

/** Marks an object that hands out the speech helper's services. */
interface ServiceProvider
