/*
 * Lets the user pick a province and then a city from two dropdowns, and hands the chosen city to a
 * search callback. BranchesSelectionScreen gets a Hilt view model, collects its province, city,
 * selected-code and loading flows, loads provinces on entry, and feeds everything into
 * BranchesSelectionScreenContent. The content composable keeps only menu expansion and the
 * measured input width as local state. It reports selections and dropdown openings back through
 * lambdas. The view model owns both TextFieldState objects, so the visible province and city text
 * lives there. The city passed to search is found by matching the city field text against the
 * loaded city names, and the whole form is laid out right-to-left.
 */
package co.calrato.feature.branches

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import co.calrato.domain.model.branches.CityItem
import co.calrato.domain.model.branches.ProvinceItem
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.card.CardContainer
import co.calrato.hamrahplus.designsystem.components.dropdown.AppDropdownMenu
import co.calrato.hamrahplus.designsystem.components.input.SelectableInput
import co.calrato.hamrahplus.designsystem.components.loading.AppLoading
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * Connects the view model to the stateless content, and only forwards a non-null CityItem to the
 * caller's onSearchClicked.
 */
@Composable
fun BranchesSelectionScreen(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(),
    onSearchClicked: (CityItem) -> Unit = {},
    navController: NavController? = null
) {
    // hiltViewModel resolves the view model from the current ViewModelStoreOwner, so its flows and
    // text states outlive recomposition.
    val viewModel: BranchesSelectionViewModel = hiltViewModel()
    
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and each
    // new emission recomposes this screen.
    val provinces by viewModel.provinces.collectAsStateWithLifecycle()
    val cities by viewModel.cities.collectAsStateWithLifecycle()
    val selectedProvinceCode by viewModel.selectedProvinceCode.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val isCitiesLoading by viewModel.isCitiesLoading.collectAsStateWithLifecycle()

    // The Unit key makes this run once each time the screen enters composition; opening the
    // province dropdown calls loadProvinces again, so it can run more than once.
    LaunchedEffect(Unit) {
        viewModel.loadProvinces()
    }

    // City whose name matches the current city field text
    val selectedCityText = viewModel.cityState.text.toString()
    // Exact name comparison where the first match wins; if the field text equals no loaded city
    // name, selectedCity is null.
    val selectedCity = cities.find { it.name == selectedCityText }
    
    BranchesSelectionScreenContent(
        modifier = modifier
            .fillMaxSize()
            .padding(contentPaddingValues),
        provinces = provinces,
        cities = cities,
        selectedProvinceCode = selectedProvinceCode,
        provinceState = viewModel.provinceState,
        cityState = viewModel.cityState,
        isLoading = isLoading,
        isCitiesLoading = isCitiesLoading,
        onProvinceSelected = { province ->
            viewModel.selectProvince(province)
        },
        onCitySelected = { text ->
            viewModel.cityState.edit {
                // Replaces the whole buffer from index 0 to its current length, so a field holding
                // five characters is overwritten entirely by the chosen name rather than appended
                // to.
                replace(0, length, text)
            }
        },
        onProvinceDropdownOpened = {
            viewModel.loadProvinces()
        },
        onCityDropdownOpened = {
            selectedProvinceCode?.let { viewModel.loadCities(it) }
        },
        onSearchClicked = { city ->
            if (city != null) {
                // A null city, meaning text that matched no loaded name, is dropped here and never
                // reaches the caller.
                onSearchClicked(city)
            }
        },
        selectedCity = selectedCity
    )
}

/**
 * Renders the province and city pickers plus the search button from the given lists and states;
 * all changes go out through the callback parameters.
 */
@Composable
fun BranchesSelectionScreenContent(
    modifier: Modifier = Modifier,
    provinces: List<ProvinceItem> = emptyList(),
    cities: List<CityItem> = emptyList(),
    selectedProvinceCode: String? = null,
    provinceState: TextFieldState,
    cityState: TextFieldState,
    isLoading: Boolean = false,
    isCitiesLoading: Boolean = false,
    onProvinceSelected: (ProvinceItem) -> Unit = {},
    onCitySelected: (String) -> Unit = {},
    onProvinceDropdownOpened: () -> Unit = {},
    onCityDropdownOpened: () -> Unit = {},
    onSearchClicked: (CityItem?) -> Unit = {},
    selectedCity: CityItem? = null
) {
    // Each menu has its own expansion flag; both are reset to false on dismiss or after an item is
    // picked.
    var provinceMenuExpanded by remember { mutableStateOf(false) }
    var cityMenuExpanded by remember { mutableStateOf(false) }
    // Null until the province input is first measured; both menus use this one width, taken from
    // the province field only.
    var menuInputWidth by remember { mutableStateOf<Dp?>(null) }
    val density = LocalDensity.current
    // Trimmed text drives the search button, so a field containing only spaces counts as empty.
    val currentSelectedCity = cityState.text.toString().trim()

    // Forces right-to-left layout for everything inside, whatever the device locale is, so
    // Alignment.Start places content on the right.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Box(
            modifier = modifier
        ) {
            CardContainer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                        vertical = 24.dp
                    ),
            ) {
                // The full-card spinner appears only while loading with no provinces yet; a reload
                // while provinces exist keeps the form visible and leaves the loading state to the
                // dropdown's isLoading.
                if (isLoading && provinces.isEmpty()) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 24.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        AppLoading()
                    }
                } else {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Province Selector
                        Box {
                            SelectableInput(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .onSizeChanged {
                                        // Converts pixels to Dp with the current density; for
                                        // example, 1080 px at density 3 gives 360.dp.
                                        menuInputWidth = with(density) { it.width.toDp() }
                                    },
                                state = provinceState,
                                placeholderText = "استان",
                                onClickAction = {
                                    provinceMenuExpanded = true
                                    onProvinceDropdownOpened()
                                }
                            )

                            // Items are plain names; a pick is mapped back to its ProvinceItem by
                            // the first name match, and a name with no match only closes the menu.
                            AppDropdownMenu(
                                expanded = provinceMenuExpanded,
                                onDismissRequest = { provinceMenuExpanded = false },
                                items = provinces.map { it.name },
                                onItemSelected = { name ->
                                    provinces.find { it.name == name }?.let { province ->
                                        onProvinceSelected(province)
                                    }
                                    provinceMenuExpanded = false
                                },
                                width = menuInputWidth,
                                offset = DpOffset(x = 0.dp, y = 4.dp),
                                isLoading = isLoading
                            )
                        }

                        Spacer(modifier = Modifier.height(16.dp))

                        // City Selector
                        Box {
                            // Tapping the city field does nothing until a province code is
                            // selected, so neither the menu nor a city load starts.
                            SelectableInput(
                                modifier = Modifier.fillMaxWidth(),
                                state = cityState,
                                placeholderText = "شهر",
                                onClickAction = {
                                    if (selectedProvinceCode != null) {
                                        cityMenuExpanded = true
                                        onCityDropdownOpened()
                                    }
                                }
                            )

                            // Uses isCitiesLoading instead of isLoading, so a city fetch shows
                            // loading only inside this menu.
                            AppDropdownMenu(
                                expanded = cityMenuExpanded,
                                onDismissRequest = { cityMenuExpanded = false },
                                items = cities.map { it.name },
                                onItemSelected = { name ->
                                    cities.find { it.name == name }?.let { city ->
                                        onCitySelected(city.name)
                                    }
                                    cityMenuExpanded = false
                                },
                                width = menuInputWidth,
                                offset = DpOffset(x = 0.dp, y = 4.dp),
                                isLoading = isCitiesLoading
                            )
                        }
                    }
                }
            }

            // Search Button
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 300.dp)
                    .align(Alignment.BottomCenter)
                    .background(AppTheme.palette.background2)
            ) {
                // The click handler checks for blank text again, in addition to the enable flag,
                // before passing selectedCity on; that value may still be null.
                PrimaryGradientButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 36.dp, vertical = 24.dp),
                    onClick = {
                        if (currentSelectedCity.isNotBlank()) {
                            onSearchClicked(selectedCity)
                        }
                    },
                    text = "جستجو",
                    enable = currentSelectedCity.isNotBlank()
                )
            }
        }
    }
}

/**
 * Preview with empty lists and fresh text states, which shows the empty form with the search
 * button disabled.
 */
@Preview
@Composable
fun BranchesSelectionScreenPreview() {
    HamrahPlusTheme {
        BranchesSelectionScreenContent(
            provinceState = remember { TextFieldState() },
            cityState = remember { TextFieldState() }
        )
    }
}
